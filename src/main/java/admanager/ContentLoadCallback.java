package admanager;

import com.example.dreamspeak.application.MyApplication;

import app.ads.InterstitialListener;
import app.ads.NativeAdListener;

/**
 * Events of the application's default interstitial and of its bottom-sheet native ad while no
 * screen listens: the interstitial is counted when shown and replaced when dismissed; a failed
 * load drops the holder so the next loadDefaultInterstitial/loadNativeAd starts afresh.
 */
public final class ContentLoadCallback implements InterstitialListener, NativeAdListener {
    public final MyApplication application;

    public ContentLoadCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onAdLoaded() {
        application.defaultInterstitialLoading = false;
    }

    @Override
    public void onAdShown() {
        MyApplication.appOpenAdFlag = "0";
        application.adConfig.interstitialShowCount++;
        application.adConfig.actionCount = 0;
    }

    @Override
    public void onAdDismissed() {
        MyApplication.appOpenAdFlag = "1";
        application.defaultInterstitialAd = null;
        application.loadDefaultInterstitial();
    }

    @Override
    public void onAdLoadFailed() {
        application.defaultInterstitialLoading = false;
        application.defaultInterstitialAd = null;
    }

    @Override
    public void onNativeAdLoaded(o6.c_2 nativeAd) {
    }

    @Override
    public void onNativeAdFailed() {
        application.nativeAd = null;
    }
}
