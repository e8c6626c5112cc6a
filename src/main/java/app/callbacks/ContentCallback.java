package app.callbacks;

import android.app.Activity;
import android.os.Handler;

import com.example.dreamspeak.activities.AboutActivity;
import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.activities.ConnectUniverseActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.application.MyApplication;

import app.ads.InterstitialHolder;
import app.ads.InterstitialListener;
import app.config.AdConfig;
import app.data.LoadCallback;
import app.dialogs.AdEventListener;
import app.dialogs.LoaderDialog;
import app.listeners.AffirmationsClickListener;

/**
 * Load callback of the daily screens, by kind: 26 About, 27 Affirmations, 28 Connect to Universe,
 * 29 Facts. The load tasks call it off the main thread, so the screen work is posted to the main
 * looper. Kinds 27 and 28 are also their screen's loader-dialog listener.
 */
public final class ContentCallback implements LoadCallback, AdEventListener {

    public final int kind;
    public final Activity activity;

    public ContentCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onLoaded() {
        new Handler(activity.getMainLooper()).post(() -> show(true));
    }

    @Override
    public void onError2() {
        new Handler(activity.getMainLooper()).post(() -> show(false));
    }

    /** Runs on the main thread once the content file was read (loaded) or could not be. */
    public void show(boolean loaded) {
        switch (kind) {
            case 26: {
                AboutActivity a = (AboutActivity) activity;
                if (loaded) {
                    a.listAbout.clear();
                    a.listAbout.addAll(MyApplication.instance.rootJsonDataModel.getAbout());
                    a.setupViewPager();
                } else {
                    AboutActivity.showRetryState(a);
                }
                return;
            }
            case 27: {
                // Without data the screen keeps its default affirmation.
                AffirmationsActivity a = (AffirmationsActivity) activity;
                if (loaded) {
                    a.showAffirmation();
                } else {
                    a.updateViews();
                }
                a.setupTtsButton();
                a.usefulBtn.setOnClickListener(new AffirmationsClickListener(a, 1));
                a.shareBtn.setOnClickListener(new AffirmationsClickListener(a, 2));
                return;
            }
            case 28:
                // A failed read leaves the message empty.
                if (loaded) {
                    ((ConnectUniverseActivity) activity).showMessage();
                }
                return;
            default:
                // showFact shows the error text itself when no fact was loaded.
                ((FactsActivity) activity).showFact();
                return;
        }
    }

    /**
     * The loader dialog of kinds 27 and 28 has been shown: it closes, and a loaded interstitial is
     * shown over the content when the tag and the ad pacing allow it.
     */
    @Override
    public void showInterstitialThenNav() {
        LoaderDialog loader;
        InterstitialListener adListener;
        if (kind == 27) {
            AffirmationsActivity a = (AffirmationsActivity) activity;
            loader = a.affirmationLoader;
            adListener = a.cacheTarget;
        } else {
            ConnectUniverseActivity a = (ConnectUniverseActivity) activity;
            loader = a.loadingDialog;
            adListener = a.actionListener;
        }
        if (loader != null && loader.dialog != null) {
            loader.dialog.dismiss();
        }
        if (AdConfig.isEnabled("tag_dream_app_affirmation_tag")) {
            MyApplication app = MyApplication.instance;
            InterstitialHolder ad = app.defaultInterstitialAd;
            if (ad != null && ad.isAdLoaded() && app.adConfig.canShowAd()) {
                ad.listener = adListener;
                ad.showInterstitial(activity);
            } else if (!app.isSubscribed()) {
                app.loadDefaultInterstitial();
            }
        }
        MyApplication.appOpenAdFlag = "1";
    }
}
