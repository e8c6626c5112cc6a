package app.dialogs;

/** Told when a LoaderDialog has been shown long enough: show an interstitial, then go on. */
public interface AdEventListener {
    void showInterstitialThenNav();
}
