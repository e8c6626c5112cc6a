// Stand-in for the Mobile Ads SDK's click pinger: a click URL is logged, not sent.
package adutil;

import android.content.Context;
import android.util.Log;

public final class UrlOpener {
    public static void openUrl(Context context, String userAgent, String url) {
        Log.d("Ads", "click ping " + url);
    }
}
