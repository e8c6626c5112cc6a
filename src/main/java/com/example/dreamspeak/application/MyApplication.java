/*
 * Process-wide state holder that, when the process starts, sets up preferences, ad limits, the
 * mobile ads library, a downloader, Firebase and remote config, and exposes itself through the
 * static instance. Activity start callbacks record the visible activity, and a process ON_START
 * event uses that activity to show or reload an app open ad. Interstitial loaders share adConfig's
 * show cap and the subscription preference. Each loader keeps its own loading flag, so an
 * overlapping call does not start a second load while one is pending.
 */
package com.example.dreamspeak.application;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.dreamspeak.activities.ContentLoadingActivity;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.example.dreamspeak.healingSound.service.MediaPlayerService;
import com.example.dreamspeak.model.HealingSoundModel;
import com.example.dreamspeak.model.Modules;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.qe;
import com.google.android.gms.internal.ads.to;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.ads.binder.g2_2;
import app.ads.binder.h2_2;
import app.ads.binder.i2_2;
import app.ads.binder.SearchTextWatcher;

import j6.g_2;

import app.data.PrefStore;

import app.config.AdConfig;

import app.listeners.CallbackAdapter;

import app.ads.HalfPageNativeAd;
import app.ads.ListTileNativeAd;
import app.ads.InterstitialHolder;

import admanager.AdsInitListener;
import admanager.AppCallback;
import admanager.AppOpenAdContentCallback;
import admanager.AppOpenAdManager;
import admanager.ContentLoadCallback;

import x3.f_2;

import y5.p_2;

import app.tasks.TaskDispatcher;

/**
 * Registered as its own activity lifecycle callback in onCreate and, only when app open ads are
 * enabled, as a process lifecycle observer.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set at the start of onCreate and null until then, so code that runs before the application
     * is created must not use it.
     */
    public static MyApplication instance;
    public PrefStore preferences;
    /**
     * Filled in onCreate; stays null if the package lookup fails.
     */
    public static PackageInfo packageInfo;
    public static String versionCode = "1";
    public static boolean startupFlag;
    /**
     * Compared case-insensitively with "1" in onMoveToForeground; any other value stops app open
     * ads from being shown.
     */
    public static String appOpenAdFlag = "1";
    public static String feedbackTag = "Feedback";
    public static Modules.MoreAppNode moreAppNode;
    /**
     * Built in onCreate before anything reads it. By default it allows seven interstitial shows
     * and two app open load attempts.
     */
    public AdConfig adConfig;
    public AppOpenAdManager appOpenAdManager;
    /**
     * Last started activity, used as the host for app open ads; it is not updated while such an ad
     * is showing.
     */
    public Activity currentActivity;
    public InterstitialHolder askDreamInterstitialAd;
    public HalfPageNativeAd halfPageNativeAd;
    public ListTileNativeAd nativeAd;
    public boolean activeFlag = false;
    /**
     * Loading guards for the two interstitial loaders. Each is set when a load starts and is
     * cleared in these methods only when building the ad fails or the ad tag is disabled.
     */
    public boolean askDreamInterstitialLoading = false;
    public boolean pendingDestroy = false;
    public boolean readyFlag;
    /** Set once the order id of a dream purchase has been handled. */
    public boolean flagU;
    public boolean purchaseInProgress;
    public boolean flagS;
    /** An interstitial was shown while no screen was waiting for it. */
    public boolean interstitialShown;
    public InterstitialHolder interstitialAd;
    public InterstitialHolder defaultInterstitialAd;
    public boolean defaultInterstitialLoading = false;
    public HealingSoundModel healingSoundModel;
    public RootJsonDataModel rootJsonDataModel;
    public int defaultTimeout = 1000;
    public FirebaseAnalytics analytics;
    public HealingSoundPlayActivity healingSoundPlayActivity;
    public ContentLoadingActivity contentLoadingActivity;
    public FirebaseRemoteConfig remoteConfig;
    public static boolean globalFlag;
    public static boolean sessionFlag;
    public static boolean uiFlag;
    public static boolean extraFlag;
    public static boolean appOpenAdShowing;
    /** An interstitial was shown at launch (splash or start screen). */
    public static boolean launchAdShown;
    /** Set by the content screens (detail, facts, affirmations, ...) once opened: home may then offer the rate dialog. */
    public static boolean canShowAutoRate;
    /** A rate prompt was shown in this process (auto-rate dialog or rate-on-exit sheet). */
    public static boolean isRateShown;
    /** A rating was stored for the current version. */
    public static boolean hasRated;
    public static boolean isNotificationPermissionAsked;
    public static boolean isUpdateCheckStarted;
    public static String defaultTitle = "";
    public static String defaultMessage = "";
    public static String defaultUrl = "";
    public static String defaultKey = "";
    public static String defaultValue = "";

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned before PrefStore and the package lookup below, because the lookup reads the
        // package manager through instance.
        instance = this;
        preferences = PrefStore.open(this);
        AdConfig config = new AdConfig();
        // Interstitial cap: the loaders stop once interstitialShowCount equals this value.
        config.maxInterstitialLimit = 7;
        config.secondaryLimit = 3;
        config.actionCount = 0;
        config.interstitialShowCount = 0;
        config.maxAppOpenAttempts = 2;
        config.appOpenAttemptCount = 0;
        config.retryEnabled = false;
        config.secondaryFirst = false;
        adConfig = config;
        // Registered early so that onActivityStarted already sees the first screen.
        registerActivityLifecycleCallbacks(this);
        try {
            packageInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Mobile Ads SDK initialization
        AdsInitListener initListener = new AdsInitListener();
        i2_2 adsSettings = i2_2.c();
        Object lock = adsSettings.a;
        registerListener: {
            // Inside lock a, a true c means the listener is only queued, and a true d means only
            // b() runs; either way the break skips the rest of the labelled block. So only a call
            // that finds both false sets c, queues the listener and continues into the setup under
            // lock e.
            synchronized (lock) {
                if (adsSettings.c) {
                    adsSettings.b.add(initListener);
                    break registerListener;
                }
                if (adsSettings.d) {
                    adsSettings.b();
                    break registerListener;
                }
                adsSettings.c = true;
                adsSettings.b.add(initListener);
            }
            synchronized (adsSettings.e) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adsSettings.a(this);
                    adsSettings.f.t1(new h2_2(adsSettings));
                    adsSettings.f.x1(new to());
                    p_2 requestConfiguration = adsSettings.g;
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adsSettings.f.c2(new SearchTextWatcher(requestConfiguration));
                        } catch (RemoteException e) {
                            g_2.e("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    g_2.h("MobileAdsSettingManager initialization failed", e);
                }
                hi.a(this);
                // There are three outcomes. When the first switch and the flag are on, setup is
                // handed to one executor. When only the second switch is on and the flag is set,
                // it goes to the other executor. In every remaining case it runs on the calling
                // thread, inside onCreate.
                startInit: {
                    if ((Boolean) ij.a.l()) {
                        di bgInitFlag = hi.ja;
                        if ((Boolean) f6.q_2.d.c.a(bgInitFlag)) {
                            g_2.b("Initializing on bg thread");
                            j6.b_2.a.execute(new g2_2(adsSettings, this, 0));
                            break startInit;
                        }
                    }
                    if ((Boolean) ij.b.l()) {
                        di bgInitFlag = hi.ja;
                        if ((Boolean) f6.q_2.d.c.a(bgInitFlag)) {
                            j6.b_2.b.execute(new g2_2(adsSettings, this, 1));
                        } else {
                            g_2.b("Initializing on calling thread");
                            adsSettings.e(this);
                        }
                    } else {
                        g_2.b("Initializing on calling thread");
                        adsSettings.e(this);
                    }
                }
            }
        }
        // Download component setup
        p4.a_2 downloadHandler = new p4.a_2();
        getApplicationContext();
        q4.a_2 componentHolder = q4.a_2.f;
        componentHolder.a = 30000;
        componentHolder.b = 30000;
        componentHolder.c = "PRDownloader";
        componentHolder.d = downloadHandler;
        componentHolder.e = new f_2(28);
        q4.b_2.a();
        // Firebase must be initialised before getInstance and the remote config calls that follow.
        FirebaseApp.initializeApp(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A five second minimum fetch interval means any launch more than five seconds after the
        // last fetch gets fresh values rather than cached ones.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        AppCallback appCallback = new AppCallback(this);

        // The fetch is asynchronous, so ids read by the loaders before it completes come from the
        // previous activation. A key with no value reads as an empty string, which the loaders
        // replace with a fixed id.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new TaskDispatcher(this, 1, appCallback));

        // Without this setting no observer is added and appOpenAdManager stays null, which makes
        // onActivityStarted and onMoveToForeground return at once.
        if (adConfig.isEnabled("pref_app_open_ad_on_off")) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            appOpenAdManager = new AppOpenAdManager(this);
        }

    }

    public final boolean isSubscribed() {
        // An absent key reads as false, so users count as not subscribed until the preference is
        // written. Both interstitial loaders and the app open path check this first.
        return preferences.prefs.getBoolean("pref_subscription_status", false);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (appOpenAdManager == null) return;
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    public final void logAnalyticsEvent(String clickName) {
        // The suffix is added to every event name; for example, "menu_click" is logged as
        // "menu_click_81".
        String newString = clickName.concat("_81");
        try {
            // The analytics instance is fetched lazily on first use. Any exception while logging
            // is printed and otherwise ignored, so logging never interrupts the caller.
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(this);
                analytics.logEvent(newString, new Bundle());
            } else {
                analytics.logEvent(newString, new Bundle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        if (pendingDestroy) {
            pendingDestroy = false;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPreDestroyed(activity);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Runs when the process comes to the foreground. The local copies keep the manager and
        // host activity fixed for the whole call.
        AppOpenAdManager manager = appOpenAdManager;
        if (manager == null) return;
        Activity activity = currentActivity;
        CallbackAdapter adapterCallback = new CallbackAdapter(4, manager);
        MyApplication application = manager.application;
        if (application.appOpenAdManager != null) {
            // Exactly one of three outcomes: log if an ad is already showing, request a load if
            // none is ready, or show the ready ad.
            if (manager.isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!manager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                AdConfig config = application.adConfig;
                // Retry loading only while attempts remain
                if (config.appOpenAttemptCount < config.maxAppOpenAttempts) {
                    // With onCreate's defaults (limit 2, count starting at 0), a load is requested
                    // while the count is 0 or 1.
                    manager.loadAd(activity);
                }
            } else if (appOpenAdFlag.equalsIgnoreCase("1") && !application.isSubscribed()) {
                qe appOpenAd = manager.appOpenAd;
                // The content callback is attached before the show call, so it is in place for the
                // ad's events.
                AppOpenAdContentCallback contentCallback = new AppOpenAdContentCallback(manager, adapterCallback, activity);
                appOpenAd.b.F = contentCallback;
                // Both flags are raised before the show call, so an activity start during the ad
                // leaves currentActivity unchanged, and a further ON_START takes the
                // already-showing branch.
                manager.isShowingAd = true;
                appOpenAdShowing = true;
                appOpenAd.b(activity);
            }
        }

    }

    public final void loadDefaultInterstitial() {
        // Guards run in this order: subscribers get no ad, and a loaded ad is kept. An unloaded
        // holder is dropped so a new one can be built. Then the show cap and the in-flight flag
        // are checked.
        if (isSubscribed()) return;
        if (defaultInterstitialAd != null) {
            if (defaultInterstitialAd.isAdLoaded()) return;
            defaultInterstitialAd = null;
        }
        // With the default cap of 7, loading stops once interstitialShowCount reaches 7.
        if (adConfig.maxInterstitialLimit == adConfig.interstitialShowCount) return;
        if (defaultInterstitialLoading) return;
        defaultInterstitialLoading = true;
        if (adConfig.isEnabled("Tag_Dream_Default_Interstitial_Show")) {
            try {

                // The ad unit id comes from remote config. An empty value, from a missing key or a
                // fetch that has not completed, falls back to the fixed id below.
                String interstitialId = instance.remoteConfig.getString("Dream_Interstital_Default");
                if (interstitialId.isEmpty()) {
                    interstitialId = "YOUR_DEFAULT_INTERSTITIAL_AD_UNIT_ID";
                }

                String interstitialTag = adConfig.getInterstitialFallbackId();
                boolean showLoading = adConfig.retryEnabled;

                ContentLoadCallback contentLoadCallback = new ContentLoadCallback(this);

                defaultInterstitialAd = new InterstitialHolder(this, interstitialId, interstitialTag, showLoading, contentLoadCallback);

            } catch (Exception e) {
                // If building the holder throws, the flag is reset so that a later call can try
                // again. When the tag is off, the else branch resets it at once.
                e.printStackTrace();
                defaultInterstitialLoading = false;
            }
        } else {
            defaultInterstitialLoading = false;
        }
    }

    public final void loadAskDreamInterstitial() {
        // Same guards, cap, enable tag and fallback logic as loadDefaultInterstitial, but with its
        // own holder, loading flag and remote config key, and an AppCallback as the listener.
        if (isSubscribed()) return;
        if (askDreamInterstitialAd != null) {
            if (askDreamInterstitialAd.isAdLoaded()) return;
            askDreamInterstitialAd = null;
        }
        if (adConfig.maxInterstitialLimit == adConfig.interstitialShowCount) return;
        if (askDreamInterstitialLoading) return;
        askDreamInterstitialLoading = true;
        if (adConfig.isEnabled("Tag_Dream_Default_Interstitial_Show")) {
            try {

                String interstitialId = instance.remoteConfig.getString("dream_interstitial_ask_dream");
                if (interstitialId.isEmpty()) {
                    interstitialId = "YOUR_ASK_DREAM_INTERSTITIAL_AD_UNIT_ID";
                }


                String interstitialTag = adConfig.getInterstitialFallbackId();
                boolean showLoading = adConfig.retryEnabled;

                AppCallback askDreamVerCallback = new AppCallback(this);

                askDreamInterstitialAd = new InterstitialHolder(this, interstitialId, interstitialTag, showLoading, askDreamVerCallback);

            } catch (Exception e) {
                e.printStackTrace();
                askDreamInterstitialLoading = false;
            }
        } else {
            askDreamInterstitialLoading = false;
        }
    }

    public final void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        MediaPlayer player = MediaPlayerService.mediaPlayer;
        // Only notification id 101 is cancelled.
        notificationManager.cancel(101);
    }

    public final void loadNativeAd(Context context) {
        // Unlike the interstitial loaders, there is no subscription check, no loading flag and no
        // check for an existing ad, so each successful call replaces nativeAd. If an exception is
        // thrown, the previous nativeAd is kept.
        if (adConfig.isEnabled("tag_dream_app_native_ad_tag")) {
            try {

                String nativeId = adConfig.getAdUnitId("tag_dream_app_native_ad_admob_id_for_bottomsheet_dialog");
                String nativeTag = adConfig.getNativeFallbackId();
                ContentLoadCallback contentLoadCallback = new ContentLoadCallback(this);

                nativeAd = new ListTileNativeAd(context, nativeId, nativeTag, 3, contentLoadCallback);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
