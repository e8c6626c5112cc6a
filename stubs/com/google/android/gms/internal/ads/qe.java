// Stand-in for the Mobile Ads SDK AppOpenAd: every load (a) reports "no fill", so none is ever shown.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

public final class qe {
    /** Holds the full-screen content callback (F). */
    public final qe b = this;
    public h7.g_2 F;

    /** load(context, adUnitId, request, loadCallback) */
    public static void a(Context context, String adUnitId, y5.f_2 request, a6.a_2 callback) {
        y5.k_2.noFill(callback::e);
    }

    /** show(activity): no ad content exists, so showing fails. */
    public void b(Activity activity) {
        if (F != null) F.e(new qv0());
    }
}
