/*
 * Deferred work for DreamDetailActivity, chosen by an action code. Code 0 closes the progress
 * dialog and opens the audio player dialog on a wav file in the app's data directory. Any other
 * code routes to the add-dream screen, possibly through an interstitial ad first.
 */
package app.dream.ui;

import androidx.fragment.app.FragmentManager;

import app.ads.InterstitialHolder;
import app.player.SongPlayerDialog;
import app.proto.ViewUtils;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamDetailActivity;

import app.config.AdConfig;

public final class DreamDetailRunnable implements Runnable {

    public final int action;
    public final DreamDetailActivity activity;

    public DreamDetailRunnable(DreamDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        DreamDetailActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.progressDialog.hide();
                // The player dialog and the speaking flag are skipped while isPaused is true; the
                // progress dialog is still hidden either way.
                if (!activity.isPaused) {
                    SongPlayerDialog.newInstance(
                                    activity.getApplicationInfo().dataDir + "/wpta_tts.wav",
                                    activity.category)
                            .show(
                                    (FragmentManager) activity.getSupportFragmentManager(),
                                    "TtsBottomDialog");
                    ViewUtils.setSpeaking(activity, true);
                }
                break;
            default:
                if (AdConfig.isEnabled("tag_dream_app_add_journal_tag")) {
                    MyApplication app = MyApplication.instance;
                    // An ad is shown only when no interstitial has been shown app-wide,
                    // activity.isReady is false, and the holder exists and has finished loading.
                    boolean shouldShowAd = !app.interstitialShown && !activity.isReady;
                    InterstitialHolder interstitialHolder = app.defaultInterstitialAd;
                    if (interstitialHolder != null && interstitialHolder.isAdLoaded() && shouldShowAd) {
                        InterstitialHolder adHolder = MyApplication.instance.defaultInterstitialAd;
                        // The listener and isLoaded are set before showInterstitial is called;
                        // openAddDream is not called on this path.
                        adHolder.listener = activity.actionClickListener;
                        activity.isLoaded = true;
                        adHolder.showInterstitial(activity);
                    } else {
                        // Without a usable ad, a new load is requested for non-subscribers and the
                        // screen opens right away.
                        if (!MyApplication.instance.isSubscribed()) {
                            MyApplication.instance.loadDefaultInterstitial();
                        }
                        activity.openAddDream();
                    }
                } else {
                    activity.openAddDream();
                }
                // Runs after every branch of the default case, including the one that shows the
                // ad.
                activity.progressDialog.hide();
        }
    }
}
