// Stand-in for the Mobile Ads SDK IInitializationCallback.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface fn extends IInterface {
}
