// Stand-in for the Mobile Ads SDK's initialization callback of MobileAds.
package app.ads.binder;

import android.os.Parcel;

import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.sd;

public final class h2_2 extends sd implements fn {
    public final i2_2 settings;

    public h2_2(i2_2 settings) {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        this.settings = settings;
    }

    @Override
    public boolean T4(int code, Parcel data, Parcel reply) {
        return false;
    }
}
