// Stand-in for the Mobile Ads SDK's internal ad request, built from the request options.
package app.ads.binder;

public final class c2_2 {
    public final AdRequestOptions options;

    public c2_2(AdRequestOptions options) {
        this.options = options;
    }
}
