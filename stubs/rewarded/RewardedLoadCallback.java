// Stand-in for the Mobile Ads SDK RewardedAdLoadCallback.
package rewarded;

public abstract class RewardedLoadCallback {
    public void onLoadFailed(y5.k_2 error) {
    }

    public void onLoaded(Object rewardedAd) {
    }
}
