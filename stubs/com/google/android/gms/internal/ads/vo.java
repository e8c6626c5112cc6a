// Stand-in for the Mobile Ads SDK IAdapterCreator proxy (U4 = asInterface).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class vo extends rd implements wo {
    public vo(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    public static wo U4(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        return local instanceof wo ? (wo) local : new vo(binder);
    }
}
