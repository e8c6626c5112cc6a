// Stand-in for the Mobile Ads SDK IInitializationCallback proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class dn extends rd implements fn {
    public dn(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor);
    }
}
