// Stand-in for the Mobile Ads SDK RewardedAd: every load reports "no fill", so none is ever shown.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

public final class ot {
    /** Holds the full-screen content callback (F). */
    public final ot c = this;
    public h7.g_2 F;

    /** load(context, adUnitId, request, loadCallback) */
    public static void a(Context context, String adUnitId, y5.f_2 request, rewarded.RewardedLoadCallback callback) {
        y5.k_2.noFill(callback::onLoadFailed);
    }

    /** show(activity, onUserEarnedRewardListener): no ad content exists, so showing fails. */
    public void b(Activity activity, ads.AdCallback rewardListener) {
        if (F != null) F.e(new qv0());
    }
}
