// Stand-in for the Mobile Ads SDK dp-to-pixel helper.
package v8;

import android.content.Context;

public final class b_2 {
    public static int i(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
