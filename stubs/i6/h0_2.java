// Stand-in for the Mobile Ads SDK's verbose logger.
package i6;

import android.util.Log;

public final class h0_2 {
    public static void k(String msg) {
        Log.v("Ads", msg);
    }
}
