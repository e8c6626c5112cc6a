// Stand-in for the Mobile Ads SDK's IOutOfContextTesterCreator proxy.
package app.ads.binder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.rd;

public final class r1_2 extends rd {
    public r1_2(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor);
    }
}
