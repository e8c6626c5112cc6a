package admanager;

import android.app.Activity;

import com.example.dreamspeak.application.MyApplication;

import app.listeners.CallbackAdapter;

/**
 * Show events of one app-open ad: once it is gone (dismissed or failed to show) the manager may
 * show another, a new ad is loaded, and the adapter (CallbackAdapter kind 4) is told.
 */
public final class AppOpenAdContentCallback extends h7.g_2 {
    public final AppOpenAdManager manager;
    public final CallbackAdapter adapter;
    public final Activity activity;

    public AppOpenAdContentCallback(AppOpenAdManager manager, CallbackAdapter adapter, Activity activity) {
        this.manager = manager;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void d() {
        finished();
    }

    @Override
    public void e(com.google.android.gms.internal.ads.qv0 error) {
        finished();
    }

    @Override
    public void f() {
        adapter.onAdShown();
    }

    public void finished() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        MyApplication.appOpenAdShowing = false;
        adapter.onAdDismissed();
        manager.loadAd(activity);
    }
}
