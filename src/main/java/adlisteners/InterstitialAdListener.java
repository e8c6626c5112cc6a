package adlisteners;

import com.example.dreamspeak.application.MyApplication;

import app.ads.InterstitialListener;

/**
 * Events of the launch (splash) interstitial until the splash or start screen takes it over: a
 * failed load drops the holder, so the launch goes on without an ad.
 */
public final class InterstitialAdListener implements InterstitialListener {
    public final MyApplication application;

    public InterstitialAdListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShown() {
        MyApplication.appOpenAdFlag = "0";
        MyApplication.launchAdShown = true;
        application.adConfig.interstitialShowCount++;
        application.adConfig.actionCount = 0;
    }

    @Override
    public void onAdDismissed() {
        MyApplication.appOpenAdFlag = "1";
        application.interstitialAd = null;
    }

    @Override
    public void onAdLoadFailed() {
        application.interstitialAd = null;
    }
}
