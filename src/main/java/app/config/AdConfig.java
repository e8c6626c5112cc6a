package app.config;

import com.example.dreamspeak.application.MyApplication;

/**
 * Ad rules for the whole app: the on/off switches and unit ids from Remote Config, and the
 * counters that space interstitials out. MyApplication creates the one instance and sets the
 * limits; every screen counts its taps and back presses through recordAction().
 */
public final class AdConfig {
    /** At most this many interstitials are shown in one run. */
    public int maxInterstitialLimit;
    /** User actions needed between two interstitials. */
    public int secondaryLimit;
    /** Interstitials shown so far. */
    public int interstitialShowCount;
    /** User actions since the last interstitial. */
    public int actionCount;
    public int maxAppOpenAttempts;
    public int appOpenAttemptCount;
    /** After a failed load, try the other (secondary) unit once. */
    public boolean retryEnabled;
    /** Request the secondary unit first. */
    public boolean secondaryFirst;

    /** A Remote Config switch such as "tag_dream_app_native_ad_tag"; off when config is absent. */
    public static boolean isEnabled(String key) {
        MyApplication app = MyApplication.instance;
        return app != null && app.remoteConfig != null && app.remoteConfig.getBoolean(key);
    }

    /** The ad unit id stored in Remote Config under key ("" when absent). */
    public static String getAdUnitId(String key) {
        MyApplication app = MyApplication.instance;
        return app == null || app.remoteConfig == null ? "" : app.remoteConfig.getString(key);
    }

    /** The secondary (Ad Manager) interstitial unit, tried when the primary one fails. */
    public static String getInterstitialFallbackId() {
        return getAdUnitId("Secondary_Interstitial_Ad_Id");
    }

    /** The secondary (Ad Manager) native unit, tried when the primary one fails. */
    public static String getNativeFallbackId() {
        return getAdUnitId("Secondary_Native_Ad_Id");
    }

    /** Counts one tap or back press towards the next interstitial. */
    public void recordAction() {
        actionCount++;
    }

    /** An interstitial may show when enough actions passed and the run limit is not reached. */
    public boolean canShowAd() {
        return interstitialShowCount < maxInterstitialLimit && actionCount >= secondaryLimit;
    }
}
