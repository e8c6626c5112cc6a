package callbacks;

import com.example.dreamspeak.application.MyApplication;

import app.ads.NativeAdListener;

/** Listener of the preloaded exit-screen native ad: a failed load drops it from the exit sheet. */
public final class ExitNativeAdCallback implements NativeAdListener {
    public final MyApplication application;

    public ExitNativeAdCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onNativeAdLoaded(o6.c_2 nativeAd) {
    }

    @Override
    public void onNativeAdFailed() {
        application.halfPageNativeAd = null;
    }
}
