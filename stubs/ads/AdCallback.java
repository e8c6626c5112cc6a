// Stand-in for the Mobile Ads SDK OnUserEarnedRewardListener (c = reward earned).
package ads;

public interface AdCallback {
    void c(com.google.android.gms.internal.ads.wz reward);
}
