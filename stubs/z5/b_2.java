// Stand-in for the Mobile Ads SDK AdManagerAdView: an AdView whose every load reports "no fill".
package z5;

import android.content.Context;

public final class b_2 extends y5.h_2 {
    public b_2(Context context) {
        super(context);
    }

    public void setAdSizes(y5.g_2... sizes) {
        setAdSize(sizes[0]);
    }

    /** loadAd(request) */
    public void c(a_2 request) {
        b(request);
    }
}
