// Stand-in for the Mobile Ads SDK's IMobileAdsSettingManagerCreator proxy.
package app.ads.binder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.rd;

public final class c1_2 extends rd {
    public c1_2(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
