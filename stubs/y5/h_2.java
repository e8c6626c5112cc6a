// Stand-in for the Mobile Ads SDK AdView: an empty view whose every load reports "no fill".
package y5;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public b_2 listener;
    public String adUnitId;
    public g_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    /** destroy() */
    public void a() {
        listener = null;
    }

    /** loadAd(request) */
    public void b(f_2 request) {
        k_2.noFill(error -> {
            if (listener != null) listener.b(error);
        });
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setOnPaidEventListener(app.ads.AdLoadCallback listener) {
    }
}
