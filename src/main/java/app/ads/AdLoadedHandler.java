/*
 * Receives a loaded native ad for a ListTileNativeAd, stores it on the owner and binds it into the
 * owner's unified view; both kind values take the same path.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.tq;

public final class AdLoadedHandler implements o6.b_2 {
    public final int kind;
    public final ListTileNativeAd owner;
    public AdLoadedHandler(ListTileNativeAd owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void e(tq nativeAd) {
        switch(this.kind) {
            case 0: {
                // Stored so the owner's load listener can pass this ad on to its NativeAdListener.
                this.owner.nativeAd = nativeAd;
                ListTileNativeAd.populateNativeAdView(nativeAd, (NativeAdView)this.owner.unifiedView);
                break;
            }
            default: {
                this.owner.nativeAd = nativeAd;
                ListTileNativeAd.populateNativeAdView(nativeAd, (NativeAdView)this.owner.unifiedView);
            }
        }
    }
}
