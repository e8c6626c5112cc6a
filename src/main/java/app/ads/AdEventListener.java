/*
 * Receives ad load results for three kinds of owner, chosen by kind: 0 is a BannerAdHolder's
 * primary banner, 1 is its secondary banner, and any other value is a ListTileNativeAd's secondary
 * native ad. b handles failures. It logs the failure and, once per owner, switches to the other
 * source when retry is enabled in the app's ad config. d handles success. It logs the load and
 * puts the loaded ad in the owner's container or hands it to the owner's listener. The other
 * overrides do nothing.
 */
package app.ads;

import com.example.dreamspeak.application.MyApplication;

import app.splash.SplashCallback;

public final class AdEventListener extends y5.b_2 {
    /**
     * Selects the branch in b and d, so it must match the owner's type; otherwise the casts there
     * throw ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public AdEventListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(y5.k_2 error) {
        BannerAdHolder bannerAdHolder;
        ListTileNativeAd listTileNativeAd;
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                bannerAdHolder = (BannerAdHolder) owner;
                MyApplication.instance.logAnalyticsEvent("Primary_Banner_Failed");
                // retried is shared by both banner sources, so failures stop after one switch
                // instead of looping. Example: the primary fails, retried goes from false to true
                // and the secondary loads; the secondary then fails, retried is already true, and
                // nothing more happens.
                if (!bannerAdHolder.retried && MyApplication.instance.adConfig.retryEnabled) {
                    bannerAdHolder.retried = true;
                    bannerAdHolder.loadSecondaryBanner();
                    return;
                }

                return;
            case 1:
                bannerAdHolder = (BannerAdHolder) owner;
                MyApplication.instance.logAnalyticsEvent("Secondary_Banner_Failed");
                if (!bannerAdHolder.retried && MyApplication.instance.adConfig.retryEnabled) {
                    bannerAdHolder.retried = true;
                    bannerAdHolder.loadPrimaryBanner();

                    return;
                }

                return;
            default:
                MyApplication.instance.logAnalyticsEvent("Secondary_Native_Failed");
                listTileNativeAd = (ListTileNativeAd) owner;
                // The native path is the only one that tells a listener about a failure; banner
                // failures after the single switch just return.
                if (!listTileNativeAd.triedSecondary && MyApplication.instance.adConfig.retryEnabled) {
                    listTileNativeAd.triedSecondary = true;
                    listTileNativeAd.loadPrimaryAd(listTileNativeAd.primaryId);
                    return;
                } else {
                    listTileNativeAd.listener.onNativeAdFailed();
                    return;
                }
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
        BannerAdHolder bannerAdHolder;
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                bannerAdHolder = (BannerAdHolder) owner;
                bannerAdHolder.adView.setOnPaidEventListener(new SplashCallback(12));
                // The container is emptied first so that only the newest ad view is shown in it.
                bannerAdHolder.container.removeAllViews();
                bannerAdHolder.container.addView(bannerAdHolder.adView);
                MyApplication.instance.logAnalyticsEvent("Primary_Banner_Loaded");
                return;
            case 1:
                bannerAdHolder = (BannerAdHolder) owner;
                bannerAdHolder.container.removeAllViews();
                bannerAdHolder.container.addView(bannerAdHolder.adManagerView);
                MyApplication.instance.logAnalyticsEvent("Secondary_Banner_Loaded");
                return;
            default:
                MyApplication.instance.logAnalyticsEvent("Secondary_Native_Loaded");
                ListTileNativeAd listTileNativeAd = (ListTileNativeAd) owner;
                listTileNativeAd.listener.onNativeAdLoaded(listTileNativeAd.nativeAd);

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
