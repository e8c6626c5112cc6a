// Stand-in for the Mobile Ads SDK INativeAdViewDelegateCreator proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class tk extends rd implements vk {
    public tk(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }
}
