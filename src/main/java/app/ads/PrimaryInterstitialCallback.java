/*
 * Receives the primary interstitial load result for an InterstitialHolder. Failure clears the
 * field and either falls back once to the secondary source or reports onAdLoadFailed. Success
 * stores the ad, reports onAdLoaded and attaches the kind-0 InterstitialEventCallback.
 */
package app.ads;

import com.example.dreamspeak.application.MyApplication;

public final class PrimaryInterstitialCallback extends a6.a_2 {
    public final InterstitialHolder owner;

    public PrimaryInterstitialCallback(InterstitialHolder interstitialHolder) {
        this.owner = interstitialHolder;
    }

    @Override
    public final void e(y5.k_2 error) {
        InterstitialHolder interstitialHolder = this.owner;
        interstitialHolder.primaryInterstitial = null;
        MyApplication.instance.logAnalyticsEvent("Primary_Int_Failed");
        // Fallback needs retried to be still false and secondaryEnabled to be true. retried is
        // shared with SecondaryInterstitialCallback, so at most one switch happens.
        if (!interstitialHolder.retried && interstitialHolder.secondaryEnabled) {
            interstitialHolder.retried = true;
            interstitialHolder.loadSecondaryInterstitial(interstitialHolder.secondaryAdUnitId);
            return;
        }
        interstitialHolder.listener.onAdLoadFailed();
    }


    @Override
    public final void f(Object obj) {
        k6.a_2 adObj = (k6.a_2) obj;
        InterstitialHolder interstitialHolder = this.owner;
        interstitialHolder.primaryInterstitial = adObj;
        interstitialHolder.listener.onAdLoaded();
        // If attaching the event callback throws, the ad stays stored and the load still counts as
        // a success.
        try {
            k6.a_2 interstitial = interstitialHolder.primaryInterstitial;
            InterstitialEventCallback interstitialAd = new InterstitialEventCallback(0, interstitialHolder);
            interstitial.b(interstitialAd);
        } catch (Exception unused) {
        }
        MyApplication.instance.logAnalyticsEvent("Primary_Int_Loaded");

    }
}
