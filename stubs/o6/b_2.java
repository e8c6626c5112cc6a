// Stand-in for the Mobile Ads SDK NativeAd.OnNativeAdLoadedListener.
package o6;

public interface b_2 {
    void e(com.google.android.gms.internal.ads.tq nativeAd);
}
