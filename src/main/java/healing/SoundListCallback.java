package healing;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.healingSound.HealingSoundListActivity;

import app.ads.InterstitialListener;

/**
 * Interstitial listener of the healing sound list: once the ad is closed (or could not be shown)
 * the player opens for the selected sound.
 */
public final class SoundListCallback implements InterstitialListener {
    public final HealingSoundListActivity activity;

    public SoundListCallback(HealingSoundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        MyApplication.instance.defaultInterstitialLoading = false;
    }

    @Override
    public void onAdShown() {
        MyApplication.instance.defaultInterstitialLoading = false;
    }

    @Override
    public void onAdDismissed() {
        MyApplication.instance.defaultInterstitialAd = null;
        MyApplication.instance.loadDefaultInterstitial();
        activity.openPlayer();
    }

    @Override
    public void onAdLoadFailed() {
        MyApplication.instance.defaultInterstitialLoading = false;
        MyApplication.instance.defaultInterstitialAd = null;
    }
}
