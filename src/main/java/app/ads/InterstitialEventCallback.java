/*
 * Reacts to full-screen ad events for three owners chosen by kind: 0 is an InterstitialHolder's
 * primary interstitial, 1 is its secondary one, and any other value is a RewardAdCallback whose
 * activity shows a rewarded ad. For interstitials, d and e both clear the used ad and call
 * onAdDismissed, and f calls onAdShown. MyApplication.appOpenAdFlag is set to "0" in f and back to
 * "1" in d and e. For the rewarded ad, d and e decide whether the activity shows its result.
 */
package app.ads;

import android.util.Log;
import android.widget.Toast;

import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.internal.ads.qv0;
import com.hopeitz.nightmare.dream.speaks.R;

import app.data.AppUtils;

import app.listeners.RewardAdCallback;

public final class InterstitialEventCallback extends h7.g_2 {
    public final int kind;
    public final Object owner;

    public InterstitialEventCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void d() {
        int kind = this.kind;
        Object owner = this.owner;
        InterstitialHolder helperInt;
        switch (kind) {
            case 0:
                MyApplication.appOpenAdFlag = "1";
                helperInt = (InterstitialHolder) owner;
                // Clearing the field makes isAdLoaded and showInterstitial treat this ad as used
                // up.
                helperInt.primaryInterstitial = null;
                helperInt.listener.onAdDismissed();
                return;
            case 1:
                MyApplication.appOpenAdFlag = "1";
                helperInt = (InterstitialHolder) owner;
                helperInt.secondaryInterstitial = null;
                helperInt.listener.onAdDismissed();
                return;
            default:
                Log.d("VideoAds", "onRewardedVideoAdClosed");
                GeneralDreamMeaningActivity newDream = ((RewardAdCallback) owner).activity;
                // The result is shown only if rewardEarned was set; the flag is reset so a later
                // close cannot reuse it.
                if (newDream.rewardEarned) {
                    newDream.rewardEarned = false;
                    newDream.showResult();
                    return;
                }
                Toast.makeText(newDream, newDream.getString(R.string.please_watch_full_video_ad), Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * For interstitials this is handled like a dismissal, so a caller waiting on onAdDismissed
     * continues even when the ad could not be shown.
     */
    @Override
    public final void e(qv0 adError) {
        int kind = this.kind;
        Object owner = this.owner;
        InterstitialHolder interstitialHolder;
        switch (kind) {
            case 0:
                MyApplication.appOpenAdFlag = "1";
                interstitialHolder = (InterstitialHolder) owner;
                interstitialHolder.primaryInterstitial = null;
                interstitialHolder.listener.onAdDismissed();
                return;
            case 1:
                MyApplication.appOpenAdFlag = "1";
                interstitialHolder = (InterstitialHolder) owner;
                interstitialHolder.secondaryInterstitial = null;
                interstitialHolder.listener.onAdDismissed();
                return;
            default:
                RewardAdCallback rewardAd = (RewardAdCallback) owner;
                rewardAd.activity.loadingDialog.dismiss();
                GeneralDreamMeaningActivity newDream = rewardAd.activity;

                // With a network transport present, the failure does not cost the user the result,
                // which is shown anyway; without one, only a toast appears.
                if (AppUtils.hasInternetTransport(newDream)) {
                    newDream.rewardEarned = false;
                    newDream.showResult();
                    return;
                }

                Toast.makeText(newDream, newDream.getResources().getString(R.string.internet_connection_is_required), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void f() {
        switch (this.kind) {
            case 0:
                MyApplication.appOpenAdFlag = "0";
                ((InterstitialHolder) this.owner).listener.onAdShown();
                return;
            case 1:
                MyApplication.appOpenAdFlag = "0";
                ((InterstitialHolder) this.owner).listener.onAdShown();
                return;
            // For the rewarded ad, this only drops the activity's rewardedAd reference.
            default:
                ((RewardAdCallback) this.owner).activity.rewardedAd = null;
        }
    }

}
