// Stand-in for the Mobile Ads SDK's IAdLoaderBuilderCreator proxy.
package app.ads.binder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.rd;

public final class f0_2 extends rd {
    public f0_2(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }
}
