/*
 * Receives a loaded native ad, or a failure notice, from the native ad loaders.
 */
package app.ads;

public interface NativeAdListener {
    void onNativeAdLoaded(o6.c_2 nativeAd);

    void onNativeAdFailed();
}
