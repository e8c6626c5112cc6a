/*
 * Handles the splash-screen interstitial. When the ad is shown, the launch-ad flag is set and the
 * action count reset; on dismissal the ad is cleared and SplashActivity opens its next screen. A
 * failed load only clears the ad, and onReady and onAdLoaded do nothing.
 */
package app.listeners;

import com.example.dreamspeak.activities.SplashActivity;
import com.example.dreamspeak.application.MyApplication;

import app.ads.InterstitialListener;
import app.splash.SplashReadyListener;

public final class SplashAdCallback implements SplashReadyListener, InterstitialListener {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onAdDismissed() {
        MyApplication.instance.interstitialAd = null;
        int splashValue = SplashActivity.initialValue;
        this.activity.openNextScreen();
    }

    @Override
    public void onAdShown() {
        MyApplication.launchAdShown = true;
        MyApplication.instance.adConfig.actionCount = 0;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLoadFailed() {
        MyApplication.instance.interstitialAd = null;
    }
}
