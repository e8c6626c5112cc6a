package admanager;

import com.example.dreamspeak.application.MyApplication;

import app.ads.InterstitialListener;

/**
 * Load and show events of the ask-dream interstitial while no screen listens: a load clears the
 * loading flag, a failure drops the holder, a shown ad is counted and a dismissed one is replaced.
 */
public final class AppCallback implements InterstitialListener {
    public final MyApplication application;

    public AppCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onAdLoaded() {
        application.askDreamInterstitialLoading = false;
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
        application.askDreamInterstitialAd = null;
        application.loadAskDreamInterstitial();
    }

    @Override
    public void onAdLoadFailed() {
        application.askDreamInterstitialLoading = false;
        application.askDreamInterstitialAd = null;
    }
}
