package admanager;

import android.app.Activity;
import android.util.Log;

import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.internal.ads.qe;

/**
 * Loads the app-open ad (unit id from Remote Config "tag_dream_app_open_ad_admob_id") and keeps it
 * for four hours; MyApplication shows it when the app comes to the foreground. It is also the
 * load callback: e = failed, f = loaded.
 */
public final class AppOpenAdManager extends a6.a_2 {
    public static final long AD_LIFETIME_MS = 4 * 3600 * 1000L;
    public final MyApplication application;
    public qe appOpenAd;
    public boolean isShowingAd;
    public boolean isLoadingAd;
    public long loadTime;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_LIFETIME_MS;
    }

    /** Starts one load attempt unless one is running, an ad is ready or the user subscribed. */
    public void loadAd(Activity activity) {
        if (isLoadingAd || isAdAvailable() || application.isSubscribed()) return;
        isLoadingAd = true;
        application.adConfig.appOpenAttemptCount++;
        String adUnitId = application.remoteConfig.getString("tag_dream_app_open_ad_admob_id");
        qe.a(application, adUnitId, new y5.f_2(new y5.e_2()), this);
    }

    @Override
    public void e(y5.k_2 error) {
        isLoadingAd = false;
        Log.d("AppOpenAdManager", "The app open ad failed to load.");
    }

    @Override
    public void f(Object ad) {
        isLoadingAd = false;
        appOpenAd = (qe) ad;
        loadTime = System.currentTimeMillis();
    }
}
