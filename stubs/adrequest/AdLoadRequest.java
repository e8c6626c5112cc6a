// Stand-in for the Mobile Ads SDK AdRequest as the query-info generator reads it (details = the built request).
package adrequest;

public final class AdLoadRequest {
    public final app.ads.binder.c2_2 details;

    public AdLoadRequest(app.ads.binder.c2_2 details) {
        this.details = details;
    }
}
