/*
 * Handles the dream meaning screen's buttons. Mode 0 closes the screen, and mode 1 opens the
 * report screen with the price text as the "price" extra. Any other mode starts loading a rewarded
 * ad when the activity allows it and the device is online. The load result goes to
 * RewardAdCallback while an AdTimeoutTimer races it, and both work through the same activity
 * fields.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.dreamspeak.activities.DreamReportActivity;
import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.internal.ads.ot;
import com.hopeitz.nightmare.dream.speaks.R;

import app.data.AppUtils;
import app.proto.ViewUtils;

public final class GeneralDreamMeaningClickListener implements View.OnClickListener {

    public final int mode;
    public final GeneralDreamMeaningActivity activity;

    public GeneralDreamMeaningClickListener(GeneralDreamMeaningActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.startActivity(new Intent(activity, DreamReportActivity.class).putExtra("price", activity.priceText));
                break;
            default:
                int i = GeneralDreamMeaningActivity.STATE_NONE;
                // When canProceed is false the click is ignored without a message; when offline, a
                // toast is shown instead.
                if (activity.canProceed()) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.loadingDialog.show();
                        y5.e_2 requestBuilder = new y5.e_2();
                        y5.f_2 adRequest = new y5.f_2(requestBuilder);

                        MyApplication.instance.adConfig.getClass();

                        String adId = MyApplication.instance.remoteConfig.getString("tag_dream_app_reward_ad_admob_id");
                        // Built-in ad unit when remote config provides none
                        if (adId.isEmpty()) {
                            adId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                        }
                        ot.a(activity, adId, adRequest, new RewardAdCallback(activity));
                        // Started after the load request and stored on the activity so that
                        // onLoaded can cancel it; if the timer ends first, after 15 seconds, the
                        // late ad is ignored.
                        activity.adTimer = new AdTimeoutTimer(activity).start();
                    } else {
                        ViewUtils.showToast(activity, activity.getString(R.string.txt_no_net_toast));
                    }
                }
                break;
        }
    }
}
