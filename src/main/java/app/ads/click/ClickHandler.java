/*
 * Routes a click URL either to the zt event or through the URL templates held by the wr config,
 * and reports whether click tracking still applies. Both methods test the same pair of flags, the
 * event's g.K and the config's F. handleClick acts only when one of them is set.
 * isClickTrackingEnabled returns true when neither is set or when trackingEnabled is on.
 */
package app.ads.click;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.wr;
import com.google.android.gms.internal.ads.wt;
import com.google.android.gms.internal.ads.zt;

import adutil.UrlOpener;

import java.util.Collections;
import java.util.List;

public final class ClickHandler {
    public final Context context;
    public final zt adEvent;
    public final wr clickConfig;
    public boolean trackingEnabled;

    public ClickHandler(Context context, zt adEvent) {
        this.context = context;
        this.adEvent = adEvent;
        this.clickConfig = new wr(Collections.emptyList(), false);
    }

    public final void handleClick(String urlString) {
        final wr clickConfig = this.clickConfig;

        zt adEvent = this.adEvent;

        // Precedence groups this as (adEvent non-null and g.K) or F, so F alone is enough even
        // when adEvent is null.
        if (adEvent != null && ((wt) adEvent).g.K || clickConfig.F) {
            if (urlString == null) {
                urlString = "";
            }

            if (adEvent != null) {
                ((wt) adEvent).a(urlString, null, 3);
            } else if (clickConfig.F && clickConfig.G != null) {
                List urlTemplates = clickConfig.G;
                for (final String urlTemplate : (List<String>) urlTemplates) {
                    if (!TextUtils.isEmpty(urlTemplate)) {
                        // The URL is percent-encoded first: for a b the placeholder becomes a%20b.
                        final String finalUrl = urlTemplate.replace("{NAVIGATION_URL}", Uri.encode(urlString));
                        UrlOpener urlOpener = AdServices.instance.urlOpener;
                        UrlOpener.openUrl(this.context, "", finalUrl);
                    }
                }
            }
        }
    }

    public final boolean isClickTrackingEnabled() {
        zt adEvent = this.adEvent;
        return (adEvent == null || !((wt) adEvent).g.K) && !this.clickConfig.F || this.trackingEnabled;
    }
}
