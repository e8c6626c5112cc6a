/*
 * Receives the outcome of a dream submission from GeneralDreamMeaningActivity, with kind choosing
 * between two flows. Kind 0 hides the loading dialog and, on success, may show an interstitial
 * before moving on through goToNextScreen. Any other kind dismisses the dialog, stores the current
 * time under pref_last_dream_request_time and replaces the screen with SubmittedPageActivity. On
 * success both flows reset the activity's state first; on failure both show the same toast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.activities.SubmittedPageActivity;
import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ads.InterstitialHolder;
import app.config.AdConfig;
import app.data.PrefStore;
import app.data.ResultCallback;
import app.proto.ViewUtils;

// Dream submit callback for GeneralDreamMeaningActivity
public final class DreamSubmitCallback implements ResultCallback {
    public final int kind;
    public final GeneralDreamMeaningActivity activity;
    public DreamSubmitCallback(GeneralDreamMeaningActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }

    @Override
    public final void onError() {
        switch (kind) {
            case 0: {
                Log.d("onSuccessFeedBack", "onFailure:-----> ");
                // Kind 0 hides the dialog without a null check, so it relies on the submit click
                // having shown the loading dialog before the request started.
                activity.loadingDialog.hide();
                ViewUtils.showToast(activity, activity.getString(R.string.feedback_submit_dream_req));
                return;
            }
            default: {
                Log.d("onSuccessFeedBack", "onFailure:-----> ");
                // This branch tolerates a missing or already closed dialog, hiding it only while
                // it is on screen.
                Dialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    activity.loadingDialog.hide();
                }
                ViewUtils.showToast(activity, activity.getString(R.string.feedback_submit_dream_req));
                return;
            }
        }
    }

    @Override
    public final void onDone() {
        switch (kind) {
            case 0: {
                Log.d("onSuccessFeedBack", "onSuccess:-----> ");
                activity.resetState();
                activity.loadingDialog.hide();
                MyApplication.instance.adConfig.getClass();
                // The interstitial shows only when the tag is enabled, an ad is already loaded and
                // the ad config allows one now; otherwise navigation happens at once.
                if (AdConfig.isEnabled("tag_dream_app_ask_dream_submit_tag")) {
                    InterstitialHolder defaultInterstitialAd = MyApplication.instance.defaultInterstitialAd;
                    if (defaultInterstitialAd != null && defaultInterstitialAd.isAdLoaded() && MyApplication.instance.adConfig.canShowAd()) {
                        GeneralDreamMeaningActivity generalDreamMeaningActivity = activity;
                        InterstitialHolder interstitialHolder = MyApplication.instance.defaultInterstitialAd;
                        // The listener is attached before showing, so the ad's callbacks go to
                        // this activity's adListener instead of goToNextScreen being called here.
                        interstitialHolder.listener = generalDreamMeaningActivity.adListener;
                        interstitialHolder.showInterstitial(generalDreamMeaningActivity);
                    } else {
                        if (!MyApplication.instance.isSubscribed()) {
                            MyApplication.instance.loadDefaultInterstitial();
                        }
                        GeneralDreamMeaningActivity.goToNextScreen(activity);
                    }
                } else {
                    GeneralDreamMeaningActivity.goToNextScreen(activity);
                }
                return;
            }
            default: {
                Log.d("onSuccessFeedBack", "onSuccess:-----> ");
                activity.resetState();
                Dialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                // The value is milliseconds written as a decimal string; the settings screen
                // parses it with Long.parseLong to decide whether a new request falls within 24
                // hours of this one.
                PrefStore.open(activity)
                        .setString("pref_last_dream_request_time", String.valueOf(System.currentTimeMillis()));
                Intent intent = new Intent(activity, SubmittedPageActivity.class);
                intent.putExtra("btnSubscribeTxt", activity.subscribeButton.getText().toString());
                activity.startActivity(intent);
                // Finishing removes the form from the back stack, so back from the submitted page
                // does not return to it.
                activity.finish();
                return;
            }
        }
    }
}
