package tasks;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.healingSound.HealingSoundListActivity;

import app.ads.InterstitialHolder;
import app.config.AdConfig;

/**
 * Opens the player for the sound at position of the healing list (kind 1), after an interstitial
 * when one is loaded and allowed.
 */
public final class PositionTask implements Runnable {
    public final HealingSoundListActivity activity;
    public final int position;
    public final int kind;

    public PositionTask(HealingSoundListActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                activity.position = position;
                InterstitialHolder ad = MyApplication.instance.defaultInterstitialAd;
                if (AdConfig.isEnabled("tag_dream_app_relaxing_sound")
                        && ad != null && ad.isAdLoaded() && MyApplication.instance.adConfig.canShowAd()) {
                    // The listener opens the player once the ad is closed.
                    ad.listener = activity.soundListCallback;
                    ad.showInterstitial(activity);
                } else {
                    activity.openPlayer();
                }
                MyApplication.appOpenAdFlag = "1";
                break;
        }
    }
}
