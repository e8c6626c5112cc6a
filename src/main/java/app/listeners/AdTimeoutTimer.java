/*
 * Gives a rewarded ad fifteen seconds to load, then abandons it: the loading dialog is dismissed,
 * the activity is marked timed out, and the user sees either a loaded default interstitial with
 * the activity's listener or the result directly. RewardAdCallback.onLoaded checks the same
 * timedOut flag, so an ad that arrives later is dropped.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.application.MyApplication;

import app.ads.InterstitialHolder;

public final class AdTimeoutTimer extends CountDownTimer {

    public final GeneralDreamMeaningActivity activity;

    public AdTimeoutTimer(GeneralDreamMeaningActivity generalDreamMeaningActivity) {
        // Runs 15000 ms with a 1000 ms tick; onTick is empty, so only the finish matters.
        super(15000L, 1000L);
        this.activity = generalDreamMeaningActivity;
    }

    @Override
    public final void onFinish() {
        GeneralDreamMeaningActivity generalDreamMeaningActivity = this.activity;
        // Does nothing if the rewarded ad has already arrived or a timeout has already run.
        if (generalDreamMeaningActivity.rewardedAd == null && !generalDreamMeaningActivity.timedOut && !generalDreamMeaningActivity.rewardLoaded) {
            generalDreamMeaningActivity.loadingDialog.dismiss();
            generalDreamMeaningActivity.timedOut = true;
            InterstitialHolder interstitialHolder = MyApplication.instance.defaultInterstitialAd;
            // Goes straight to the result when no default interstitial is ready or the config
            // refuses an ad; non-subscribers also get a new one loaded for later.
            if (interstitialHolder == null || !interstitialHolder.isAdLoaded() || !MyApplication.instance.adConfig.canShowAd()) {
                if (!MyApplication.instance.isSubscribed()) {
                    MyApplication.instance.loadDefaultInterstitial();
                }
                generalDreamMeaningActivity.showResult();
            } else {
                InterstitialHolder interstitialHolder2 = MyApplication.instance.defaultInterstitialAd;
                interstitialHolder2.listener = generalDreamMeaningActivity.interstitialListener;
                interstitialHolder2.showInterstitial(generalDreamMeaningActivity);
            }
            MyApplication.appOpenAdFlag = "1";
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
