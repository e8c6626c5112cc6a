// Stand-in for the Mobile Ads SDK's service registry (A): the ad-overlay bridge, the activity launcher, and (g)
// the exception reporter, which logs and sends nothing.
package e6;

import android.util.Log;

import app.data.ServiceBridge;

public final class i_2 {
    public static final i_2 A = new i_2();
    public final ServiceBridge a = new ServiceBridge();
    public final i6.o0_2 c = new i6.o0_2();
    public final i_2 g = this;

    public void g(String where, Throwable t) {
        Log.w("Ads", where, t);
    }
}
