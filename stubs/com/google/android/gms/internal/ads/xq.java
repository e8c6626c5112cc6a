// Stand-in for the Mobile Ads SDK IOfflineUtilsCreator proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class xq extends rd implements zq {
    public xq(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor);
    }
}
