// Stand-in for the Mobile Ads SDK AdLoader: every load reports "no fill" to the builder's AdListener.
package y5;

public final class d_2 {
    public final c_2 builder;

    public d_2(c_2 builder) {
        this.builder = builder;
    }

    /** loadAd(request) */
    public void a(app.ads.binder.c2_2 request) {
        k_2.noFill(error -> {
            if (builder.listener != null) builder.listener.b(error);
        });
    }
}
