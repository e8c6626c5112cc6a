/*
 * Receives the result of the rewarded ad load started from the dream meaning screen, racing
 * AdTimeoutTimer through the activity's timedOut, rewardLoaded and adTimer fields.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.google.android.gms.internal.ads.ot;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ads.InterstitialEventCallback;
import app.data.AppUtils;
import app.events.DispatchAdapter;
import rewarded.RewardedLoadCallback;

public final class RewardAdCallback extends RewardedLoadCallback {

    public final GeneralDreamMeaningActivity activity;

    public RewardAdCallback(GeneralDreamMeaningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(y5.k_2 adError) {
        activity.loadingDialog.dismiss();
        // If the load fails while the device has internet, the user still gets the result; without
        // internet only a toast is shown, and the loading dialog is already gone.
        if (AppUtils.hasInternetTransport(activity)) {
            activity.isLoading = false;
            activity.showResult();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.internet_connection_is_required), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onLoaded(Object object) {
        ot adResult = (ot) object;
        // An ad that arrives late is dropped once the timer has already moved the user on.
        if (!activity.timedOut) {
            CountDownTimer countDownTimer = activity.adTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Setting rewardLoaded also makes a timer that fires anyway skip its work, even if the
            // cancel came too late.
            activity.rewardLoaded = true;
            activity.rewardedAd = adResult;
            adResult.c.F = new InterstitialEventCallback(2, this);
            adResult.b(activity, new DispatchAdapter(6, this));
        }
    }
}
