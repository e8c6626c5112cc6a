// Stand-in for the Mobile Ads SDK AdOverlayInfoParcel (P type, F launcher intent, G click listener, H overlay,
// I host, N launch listener, R version info, Z overlay listener).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;

import app.parcel.ParcelableBase;

public final class AdOverlayInfoParcel extends ParcelableBase {
    public int P;
    public h6.d_2 F;
    public f6.a_2 G;
    public Object H;
    public Host I;
    public h6.a_2 N;
    public Version R;
    public com.google.android.gms.internal.ads.q70 Z;

    public static final class Host {
        public Activity activity;

        public Activity zzi() {
            return activity;
        }
    }

    public static final class Version {
        /** Uses the client jar. */
        public boolean I;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(P);
        parcel.writeInt(R != null && R.I ? 1 : 0);
    }
}
