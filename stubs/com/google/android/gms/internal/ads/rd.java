// Stand-in for Google Play services' binder proxy base (G = remote binder, H = interface descriptor).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class rd implements IInterface {
    public final IBinder G;
    public final String H;

    public rd(IBinder binder, String descriptor) {
        this.G = binder;
        this.H = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return G;
    }
}
