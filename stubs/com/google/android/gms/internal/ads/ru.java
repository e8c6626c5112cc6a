// Stand-in for the Mobile Ads SDK ISignalGeneratorCreator proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class ru extends rd implements tu {
    public ru(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor);
    }
}
