// Stand-in for the Mobile Ads SDK NativeAd.Image.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class sq {
    public Drawable b;
}
