// Stand-in for the Mobile Ads SDK's service registry (the click pinger).
package app.ads.click;

import adutil.UrlOpener;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final UrlOpener urlOpener = new UrlOpener();
}
