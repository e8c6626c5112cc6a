/*
 * Callbacks that InterstitialHolder and its helpers use to report load, display and dismissal.
 */
package app.ads;

public interface InterstitialListener {
    void onAdLoaded();

    void onAdShown();

    void onAdDismissed();

    void onAdLoadFailed();
}
