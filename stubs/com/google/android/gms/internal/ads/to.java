// Stand-in for the Mobile Ads SDK's adapter creator handed to the settings manager (no mediation adapters here).
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class to extends sd implements wo {
    public to() {
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override
    public boolean T4(int code, Parcel data, Parcel reply) {
        return false;
    }
}
