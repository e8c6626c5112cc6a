// Stand-in for the Mobile Ads SDK InterstitialAd: every load reports "no fill", so none is ever shown.
package k6;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    public h7.g_2 callback;

    /** load(context, adUnitId, request, loadCallback) */
    public static void a(Context context, String adUnitId, y5.f_2 request, a6.a_2 loadCallback) {
        y5.k_2.noFill(loadCallback::e);
    }

    /** setFullScreenContentCallback */
    public void b(h7.g_2 callback) {
        this.callback = callback;
    }

    /** show(activity): no ad content exists, so showing fails. */
    public void c(Activity activity) {
        if (callback != null) callback.e(new com.google.android.gms.internal.ads.qv0());
    }
}
