// Stand-in for the Mobile Ads SDK AdLoader.Builder.
package y5;

import android.content.Context;

public final class c_2 {
    /** The loader-builder the SDK keeps (c4 = withNativeAdOptions); here the builder itself. */
    public final c_2 b = this;
    public final Context context;
    public final String adUnitId;
    public b_2 listener;

    public c_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** forNativeAd: never called back, since no ad is ever served. */
    public void b(o6.b_2 onNativeAdLoaded) {
    }

    /** withAdListener */
    public void c(b_2 listener) {
        this.listener = listener;
    }

    public void c4(com.google.android.gms.internal.ads.hk options) {
    }

    /** build() */
    public d_2 a() {
        return new d_2(this);
    }
}
