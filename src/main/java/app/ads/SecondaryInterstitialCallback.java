/*
 * Receives the secondary interstitial load result for an InterstitialHolder. Failure clears the
 * field and either falls back once to the primary source or reports onAdLoadFailed. Success stores
 * the ad, reports onAdLoaded and attaches the kind-1 InterstitialEventCallback.
 */
package app.ads;

import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.measurement.s3_2;

public final class SecondaryInterstitialCallback extends s3_2 {
    public final InterstitialHolder owner;

    public SecondaryInterstitialCallback(InterstitialHolder interstitialHolder) {
        this.owner = interstitialHolder;
    }

    @Override
    public final void e(y5.k_2 error) {
        InterstitialHolder interstitialHolder = this.owner;
        interstitialHolder.secondaryInterstitial = null;
        MyApplication.instance.logAnalyticsEvent("Secondary_Int_Failed");
        // secondaryEnabled gates this fallback to the primary source as well, and retried is the
        // same flag PrimaryInterstitialCallback sets.
        if (!interstitialHolder.retried && interstitialHolder.secondaryEnabled) {
            interstitialHolder.retried = true;
            interstitialHolder.loadPrimaryInterstitial(interstitialHolder.primaryAdUnitId);
            return;
        }
        interstitialHolder.listener.onAdLoadFailed();
    }


    @Override
    public final void f(Object obj) {
        nn adObj = (nn) obj;
        InterstitialHolder interstitialHolder = this.owner;
        interstitialHolder.secondaryInterstitial = adObj;
        interstitialHolder.listener.onAdLoaded();
        try {
            nn interstitial = interstitialHolder.secondaryInterstitial;
            InterstitialEventCallback interstitialAd = new InterstitialEventCallback(1, interstitialHolder);
            interstitial.b(interstitialAd);
        } catch (Exception unused) {
        }
        MyApplication.instance.logAnalyticsEvent("Secondary_Int_Loaded");

    }
}
