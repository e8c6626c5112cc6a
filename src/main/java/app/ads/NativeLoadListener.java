/*
 * Handles load results for a HalfPageNativeAd's primary request (kind 0) or secondary request (any
 * other kind). On failure it logs and, when retry is enabled and triedSecondary is still false,
 * switches once to the other source; otherwise it tells the holder's listener that the ad failed.
 * On success it logs and passes holder.nativeAd, the field NativeAdLoadCallback writes, to the
 * listener as it stands at that moment.
 */
package app.ads;

import com.example.dreamspeak.application.MyApplication;

public final class NativeLoadListener extends y5.b_2 {
    public final int kind;
    public final HalfPageNativeAd holder;

    public NativeLoadListener(HalfPageNativeAd halfPageNativeAd, int loading) {
        this.kind = loading;
        this.holder = halfPageNativeAd;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(y5.k_2 error) {
        switch (this.kind) {
            case 0:
                MyApplication.instance.logAnalyticsEvent("Primary_Native_Failed");
                // triedSecondary guards both directions. Whichever source fails first gets one
                // switch, and the second failure reaches onNativeAdFailed.
                if (!this.holder.triedSecondary && MyApplication.instance.adConfig.retryEnabled) {
                    this.holder.triedSecondary = true;
                    this.holder.loadSecondaryAd(this.holder.secondaryId);
                    return;
                } else {
                    this.holder.listener.onNativeAdFailed();
                    return;
                }
            default:
                MyApplication.instance.logAnalyticsEvent("Secondary_Native_Failed");
                if (!this.holder.triedSecondary && MyApplication.instance.adConfig.retryEnabled) {
                    this.holder.triedSecondary = true;
                    this.holder.loadPrimaryAd(this.holder.primaryId);

                } else {
                    this.holder.listener.onNativeAdFailed();
                }
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
        switch (kind) {
            case 0:
                MyApplication.instance.logAnalyticsEvent("Primary_Native_Loaded");

                this.holder.listener.onNativeAdLoaded(this.holder.nativeAd);
                return;
            default:
                MyApplication.instance.logAnalyticsEvent("Secondary_Native_Loaded");

                this.holder.listener.onNativeAdLoaded(this.holder.nativeAd);
                return;
        }
    }

    @Override
    public final void g() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void q() {
    }
}
