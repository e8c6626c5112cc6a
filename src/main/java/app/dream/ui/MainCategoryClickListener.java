/*
 * Shared click listener for DreamMainCategoryActivity, dispatching on the action code given at
 * construction. The actions are: opening the dream screen, possibly behind an ask-dream
 * interstitial; going back; toggling the category info; retrying the content load; or opening
 * DreamSearchActivity.
 */
package app.dream.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.ads.InterstitialHolder;
import app.proto.ViewUtils;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamMainCategoryActivity;
import com.example.dreamspeak.dream.DreamSearchActivity;

import callbacks.DelayedActionRunnable;

import app.config.AdConfig;

public final class MainCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final DreamMainCategoryActivity activity;

    public MainCategoryClickListener(DreamMainCategoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ViewUtils.handleClick(v);
                // With the ask-dream flag off, the screen opens directly and no ad is consulted or
                // loaded.
                if (!AdConfig.isEnabled("tag_dream_app_ask_dream_submit_tag")) {
                    activity.openDreamScreenByTime();
                } else {
                    InterstitialHolder interstitialHolder = MyApplication.instance.askDreamInterstitialAd;
                    // A missing or not-yet-loaded ad never blocks navigation: non-subscribers
                    // trigger a fresh load, and the screen opens at once.
                    if (interstitialHolder == null || !interstitialHolder.isAdLoaded()) {
                        if (!MyApplication.instance.isSubscribed()) {
                            MyApplication.instance.loadAskDreamInterstitial();
                        }
                        activity.openDreamScreenByTime();
                    } else {
                        // With a loaded ad, loadingDialog is shown, then delayed action 26 runs on
                        // the main looper after 2000 ms.
                        activity.loadingDialog.show();
                        new Handler(activity.getMainLooper()).postDelayed(new DelayedActionRunnable(26, activity), 2000L);
                    }
                }
                break;
            // Back does not go through ViewUtils.handleClick.
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                ViewUtils.handleClick(v);
                activity.setDreamCatInfoVisible(true);
                break;
            // Codes 3 and 4 both just hide the info panel, without handleClick.
            case 3:
                activity.setDreamCatInfoVisible(false);
                break;
            case 4:
                activity.setDreamCatInfoVisible(false);
                break;
            case 5:
                // Puts the screen into its loading state, the reverse of the layout
                // MainCategoryRunnable sets on failure, before checkAndLoadContent starts again.
                ViewUtils.handleClick(v);
                activity.loadingLayout.setVisibility(View.VISIBLE);
                activity.retryLayout.setVisibility(View.GONE);
                activity.categoryRecyclerView.setVisibility(View.GONE);
                activity.selectCatLayout.setVisibility(View.GONE);
                activity.checkAndLoadContent();
                break;
            // Every other code records an action and opens the search screen.
            default:
                ViewUtils.handleClick(v);
                MyApplication.instance.adConfig.recordAction();
                Intent intent = new Intent(activity, DreamSearchActivity.class);
                activity.startActivity(intent);
        }
    }
}
