/*
 * Stores a loaded native ad in its HalfPageNativeAd and fills the holder's unifiedView with it
 * through populateNativeAdView. Both kinds do exactly the same.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.tq;

public final class NativeAdLoadCallback implements o6.b_2 {
    public final int kind;
    public final HalfPageNativeAd holder;

    public NativeAdLoadCallback(HalfPageNativeAd halfPageNativeAd, int loading) {
        this.kind = loading;
        this.holder = halfPageNativeAd;
    }

    @Override
    public final void e(tq loadedAd) {
        switch (this.kind) {
            case 0:
                HalfPageNativeAd halfPageNativeAd = this.holder;
                halfPageNativeAd.nativeAd = loadedAd;
                // unifiedView must be a NativeAdView, or this cast throws ClassCastException.
                HalfPageNativeAd.populateNativeAdView(loadedAd, (NativeAdView) halfPageNativeAd.unifiedView);
                return;
            default:
                HalfPageNativeAd halfPageNativeAd2 = this.holder;
                halfPageNativeAd2.nativeAd = loadedAd;
                HalfPageNativeAd.populateNativeAdView(loadedAd, (NativeAdView) halfPageNativeAd2.unifiedView);
        }
    }
}
