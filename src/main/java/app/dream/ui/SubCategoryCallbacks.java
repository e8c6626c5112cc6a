/*
 * Receives ad and data-loading events for DreamSubCategoryActivity. A successful load and the
 * onError2 failure each post a follow-up to the main looper. The interstitial hook shows the
 * shared interstitial when it is ready. Message, progress and start events are ignored.
 */
package app.dream.ui;

import android.os.Handler;

import app.data.LoadCallback;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamSubCategoryActivity;
import app.dialogs.AdEventListener;

import callbacks.DelayedActionRunnable;

public final class SubCategoryCallbacks implements AdEventListener, LoadCallback {
    public final DreamSubCategoryActivity activity;

    public SubCategoryCallbacks(DreamSubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(String str) {

    }

    @Override
    public final void onProgress(int i) {

    }

    @Override
    public final void showInterstitialThenNav() {
        // The flag is set even when no interstitial ends up being shown.
        MyApplication.appOpenAdFlag = "1";
        // All three checks must pass: the ad object exists, it has finished loading, and the ad
        // config allows showing one now.
        if (MyApplication.instance.defaultInterstitialAd != null && MyApplication.instance.defaultInterstitialAd.isAdLoaded() && MyApplication.instance.adConfig.canShowAd()) {
            // The listener is attached before showing, so the activity's helper receives this ad's
            // events.
            MyApplication.instance.defaultInterstitialAd.listener = activity.adLoadHelper;
            MyApplication.instance.defaultInterstitialAd.showInterstitial(activity);
        }
    }

    @Override
    public final void onLoaded() {
        new Handler(activity.getMainLooper()).post(new SelectedDreamUpdater(this));
    }

    @Override
    public final void onStarted() {

    }

    @Override
    public final void onError2() {
        new Handler(activity.getMainLooper())
                .post(new DelayedActionRunnable(28, this));
    }
}
