// Stand-in for the Mobile Ads SDK AdManagerInterstitialAd: every load reports "no fill".
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class nn extends k6.a_2 {
    /** load(context, adUnitId, request, loadCallback) */
    public static void d(Context context, String adUnitId, z5.a_2 request,
            com.google.android.gms.internal.measurement.s3_2 loadCallback) {
        y5.k_2.noFill(loadCallback::e);
    }
}
