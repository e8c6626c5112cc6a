/*
 * Routes many unrelated callbacks through one class: each instance pairs an integer kind with a
 * target object, and the multi-branch callbacks switch on kind to decide which screen, dialog,
 * download helper or ad holder to cast target to and act on. Ad callbacks update shared
 * interstitial state on MyApplication.instance, such as the loaded ad, the loading flags and show
 * counters, and then move the user to the next screen. The download, billing and native-ad
 * callbacks forward results to screens or wrapped callbacks. The session methods read and write
 * SessionData through a MeasurementManager's host: a timeout check marks the session, and a later
 * update or foreground check starts a new one.
 */
package app.listeners;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.dreamspeak.activities.ContentLoadingActivity;
import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.activities.LauncherActivity;
import com.example.dreamspeak.activities.ProVersionActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamMainCategoryActivity;
import com.example.dreamspeak.dream.DreamSearchActivity;
import com.example.dreamspeak.dreamBook.AddDreamActivity;
import com.example.dreamspeak.healingSound.HealingSoundIntroActivity;
import com.example.dreamspeak.healingSound.HealingSoundListActivity;
import com.example.dreamspeak.howToSleepBetter.LessonsListActivity;
import com.example.dreamspeak.howToSleepBetter.SubLessonListActivity;
import com.example.dreamspeak.prayers.NightPrayerListActivity;
import com.google.android.gms.internal.ads.af1;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.hx0;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.zv0;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import javax.inject.Provider;

import app.accessibility.ViewCommand;
import app.ads.InterstitialHolder;
import app.ads.InterstitialListener;
import app.ads.NativeAdListener;
import app.ads.binder.AdsClient;
import gmsclient.Client;
import app.api.ApiRequest;
import gmsclient.GmsClient;
import app.billing.BillingFlowParamsBuilder;
import app.billing.BillingResult;
import app.builders.ConfigBuilder;
import gmsapi.RemoteCall;
import app.collection.CompactMap;
import app.config.AdConfig;
import app.data.JsonDataHelper;
import app.data.LoadCallback;
import app.data.PrefStore;
import app.data.ResultCallback;
import app.dialogs.AdEventListener;
import app.dialogs.LikeDialog;
import app.handlers.TtsClickListener;
import app.inject.InstanceFactory;
import measurement.AnalyticsLogger;
import measurement.ContextHolder;
import measurement.EventLogger;
import measurement.FlagKeys;
import measurement.MeasurementHost;
import measurement.MeasurementManager;
import measurement.SessionData;
import app.proto.ViewUtils;
import app.remote.RemoteClient;
import app.remote.RemoteService;
import app.scheduling.SchedulerFlag;
import app.scheduling.SchedulerSettings;
import app.async.OnCompleteListener;
import tasks.Task;
import tasks.OnSuccessListener;
import tasks.TaskSource;
import app.telemetry.TelemetryConfig;
import time.TimeSource;
import app.tracking.RequestTracker;
import app.transport.EventPriority;
import app.ui.UiRunnable;
import app.viewcompat.LayoutDirections;
import app.viewcompat.ViewRegistry;

/**
 * One instance serves one role. The constructor's kind picks the branch in every switching
 * callback, and target must be the type that branch casts to, or the first call fails with
 * ClassCastException. Methods without a switch, such as get, accept, a, f, perform, onComplete and
 * the session methods, ignore kind and cast target directly.
 */
public final class CallbackAdapter implements InterstitialListener, OnCompleteListener, AdEventListener, ResultCallback, NativeAdListener, LoadCallback, InstanceFactory, zv0, OnSuccessListener, RemoteCall, ViewCommand, RequestTracker.Listener {
    public final int kind;
    /**
     * Holds the object each callback acts on. It is public and not final, so it can be replaced
     * after construction; the swipe constructor never sets it, leaving it null.
     */
    public Object target;

    public CallbackAdapter(int kind, Object holder) {
        this.kind = kind;
        this.target = holder;
    }

    public CallbackAdapter(ContextHolder holder) {
        // Kind 25 is not matched by any switch in this class; this instance relies on the methods
        // that cast target without checking kind.
        this.kind = 25;
        com.bumptech.glide.d_2.m(holder);
        this.target = holder;
    }

    // swipe-to-dismiss defaults
    public CallbackAdapter(SwipeDismissBehavior behavior) {
        this.kind = 29;
        // Each clamp keeps its constant within 0 to 1, so f ends at 0.1 and g at 0.6 unchanged,
        // and d is set to 0.
        behavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        behavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        behavior.d = 0;
    }

    /** Builds the scheduler settings with a delivery config for each event priority. */
    @Override
    public Object get() {
        // The target must be a Provider that yields the TimeSource; it is fetched before any
        // config is built, and a null clock is only rejected after all three priorities are
        // configured.
        TimeSource clock = (TimeSource) ((Provider) target).get();
        HashMap map = new HashMap<>();
        // DEFAULT events use a delta of 30000 ms (30 seconds) and a maximum allowed delay of
        // 86400000 ms (24 hours), with no scheduler flags.
        EventPriority defaultPriority = EventPriority.DEFAULT;
        ConfigBuilder defaultConfig = new ConfigBuilder(3);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultConfig.flags = defaultFlags;
        defaultConfig.delta = 30000L;
        defaultConfig.maxAllowedDelay = 86400000L;
        map.put(defaultPriority, defaultConfig.build());
        // HIGHEST events use a 1000 ms (1 second) delta, with the same 24-hour maximum delay and
        // no flags.
        EventPriority highestPriority = EventPriority.HIGHEST;
        ConfigBuilder highestConfig = new ConfigBuilder(3);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestConfig.flags = highestFlags;
        highestConfig.delta = 1000L;
        highestConfig.maxAllowedDelay = 86400000L;
        map.put(highestPriority, highestConfig.build());
        // VERY_LOW events use a 24-hour delta and delay. Their empty flag set is then replaced by
        // an unmodifiable set holding only DEVICE_IDLE, so these events also require the device to
        // be idle.
        EventPriority veryLowPriority = EventPriority.VERY_LOW;
        ConfigBuilder veryLowConfig = new ConfigBuilder(3);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.flags = veryLowFlags;
        veryLowConfig.delta = 86400000L;
        veryLowConfig.maxAllowedDelay = 86400000L;
        SchedulerFlag[] idleFlags = {SchedulerFlag.DEVICE_IDLE};
        Set deviceIdleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (deviceIdleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.flags = deviceIdleFlags;
        map.put(veryLowPriority, veryLowConfig.build());
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Every EventPriority value must have an entry. Three are put here, so adding a priority
        // to the enum without a config here makes this throw IllegalStateException.
        if (map.keySet().size() < EventPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SchedulerSettings(clock, map);
    }

    /**
     * Reads a two-column cursor from the target into a map, with column 0 as the key and column 1
     * as the value. If a key repeats, the later row overwrites the earlier one.
     */
    public Object queryToMap() {
        u3_2 d = (u3_2) target;
        Cursor c = d.a.query(d.b, u3_2.i, null, null, null);
        // A null cursor and a cursor with zero rows both give an immutable empty map rather than
        // null.
        if (c == null) return Collections.emptyMap();
        try {
            int size = c.getCount();
            if (size == 0) return Collections.emptyMap();
            // Up to 256 rows go into a CompactMap sized to the row count. Larger results use a
            // HashMap with load factor 1.0, whose capacity rounds up to a power of two at least
            // the size, so filling it never rehashes. For example, 300 rows give capacity 512.
            Map<String, String> result = size <= 256 ? new CompactMap(size) : new HashMap<String, String>(size, 1.0f);
            while (c.moveToNext()) result.put(c.getString(0), c.getString(1));
            return result;
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            c.close();
        }
    }

    /** Sends the request parcel to the remote service as a one-way call, then completes the task. */
    @Override
    public void accept(Client droppable, Object resultCallback) {
        // Any failure, checked or not, is rethrown unwrapped through rethrowUnchecked, so callers
        // see the original exception type.
        try {
            GmsClient client = (RemoteClient) droppable;
            TaskSource cb = (TaskSource) resultCallback;
            rd h = (RemoteService) client.getService();
            Parcelable req = (ApiRequest) target;
            // The parcel layout is the interface token, then an int flag (0 for a null request, 1
            // for present), then the request's own fields. The receiving side must read them in
            // this order.
            Parcel d = Parcel.obtain();
            d.writeInterfaceToken(h.H);
            int after = TelemetryConfig.DEFAULT_FLAG;
            if (req == null) d.writeInt(0);
            else { d.writeInt(1); req.writeToParcel(d, 0); }
            // Transaction code 1 with a null reply and flag 1, Binder's one-way flag, so this call
            // does not wait for the remote side. The parcel is recycled in finally even if
            // transact throws.
            try { h.G.transact(1, d, null, 1); }
            finally { d.recycle(); }
            // The task completes with a null result once the one-way send returns; this does not
            // confirm the remote side handled the request.
            cb.setResult(null);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public void onError() {
        // Kind 6 targets a LikeDialog. Every other kind expects a TtsClickListener whose activity
        // is a HealingSoundListActivity.
        switch (kind) {
            case 6: {
                LikeDialog dialog = (LikeDialog) target;
                dialog.loadingDialog.hide();
                Context c = dialog.context;
                ViewUtils.showToast(c, c.getString(R.string.txt_went_wrong));
                return;
            }
            // Re-enables the submit button so the user can try again, then leaves the screen.
            default:
                ((HealingSoundListActivity) ((TtsClickListener) target).activity).submitButton.setEnabled(true);
                ((HealingSoundListActivity) ((TtsClickListener) target).activity).onBackPressed();
                return;
        }
    }

    @Override
    public void onDone() {
        // On success the loading dialog is dismissed, a success toast is shown, and the LikeDialog
        // closes itself. The default branch leaves the healing sound screen and re-enables its
        // submit button.
        switch (kind) {
            case 6: {
                LikeDialog dialog = (LikeDialog) target;
                dialog.loadingDialog.dismiss();
                Context c = dialog.context;
                ViewUtils.showToast(c, c.getString(R.string.txt_succ_submit));
                dialog.dismiss();
                return;
            }
            default:
                ((HealingSoundListActivity) ((TtsClickListener) target).activity).onBackPressed();
                ((HealingSoundListActivity) ((TtsClickListener) target).activity).submitButton.setEnabled(true);
                return;
        }
    }

    @Override
    public void onLoaded() {
        // Kind 15 targets a SubLessonListActivity, kind 17 wraps another LoadCallback, and any
        // other kind expects a JsonDataHelper whose callback receives the events.
        switch (kind) {
            case 15:
                // Posting through a Handler on the activity's main looper runs the UI update on
                // the main thread, whichever thread reported completion.
                new Handler(((SubLessonListActivity) target).getMainLooper()).post(new UiRunnable(0, this));
                return;
            case 17:
                Log.d("Content Load", "downloadFile( onDownloadComplete");
                ((LoadCallback) target).onLoaded();
                return;
            default:
                Log.d("Healing Sound", "downloadFileFromServer onDownloadComplete");
                ((JsonDataHelper) target).callback.onLoaded();
                return;
        }
    }

    @Override
    public void onStarted() {
        // Only kind 15 stays silent. Kind 17 and the default both log, and nothing is forwarded
        // for the start event.
        switch (kind) {
            case 15:
                break;
            default:
                Log.d("Healing Sound", "downloadFileFromServer onStart");
                break;
        }
    }

    @Override
    public void onProgress(int percent) {
        // Kind 15 ignores progress. Kind 17 passes the percent straight through, and other kinds
        // log it before passing it to the helper's callback.
        switch (kind) {
            case 15:
                break;
            case 17:
                ((LoadCallback) target).onProgress(percent);
                break;
            default:
                af1.r("downloadFileFromServer progress : ", percent, "Healing Sound");
                ((JsonDataHelper) target).callback.onProgress(percent);
                break;
        }
    }

    /** A failed load: kind 15 shows the sub-lesson screen's retry panel; 17 and the others forward. */
    @Override
    public void onError2() {
        switch (kind) {
            case 15:
                new Handler(((SubLessonListActivity) target).getMainLooper()).post(new UiRunnable(1, this));
                return;
            // Kind 17 and the default branch hand the failure on unchanged, without logging.
            case 17:
                ((LoadCallback) target).onError2();
                return;
            default:
                ((JsonDataHelper) target).callback.onError2();
                return;
        }
    }

    @Override
    public void onMessage(String msg) {
        // Every kind except 15 logs and then passes the message to a JsonDataHelper's callback, so
        // kind 17 also needs a JsonDataHelper target here.
        switch (kind) {
            case 15:
                break;
            default:
                Log.d("Healing Sound", "downloadFileFromServer Error");
                ((JsonDataHelper) target).callback.onMessage(msg);
                break;
        }
    }

    /**
     * Reports success with the elapsed wall-clock time. A request started 1200 ms ago is reported
     * as 1200 together with its code.
     */
    @Override
    public void a(long startTime, int code) {
        ((RequestTracker) target).reporter.reportSuccess(System.currentTimeMillis() - startTime, code);
    }

    /**
     * Reports failure with the code, the elapsed milliseconds and the message. The two middle
     * arguments are always passed as null.
     */
    @Override
    public void f(int code, long startTime, String message) {
        ((RequestTracker) target).reporter.reportFailure(code, System.currentTimeMillis() - startTime, null, null, message);
    }

    /**
     * Shifts the view off-screen in the dismiss direction, taking right-to-left layouts into account,
     * and tells the behavior's dismiss listener.
     */
    @Override
    public boolean perform(View view) {
        boolean dismissible = ((SwipeDismissBehavior) target).v(view);
        // rtl stays 0 unless the view is dismissible and its layout direction is 1, right-to-left.
        int rtl = 0;
        if (dismissible) {
            WeakHashMap animators = ViewRegistry.animators;
            if (LayoutDirections.getLayoutDirection(view) == 1) {
                rtl = 1;
            }
            int direction = ((SwipeDismissBehavior) target).d;
            // The view moves left by its width when d is 0 in a right-to-left layout or d is 1 in
            // a left-to-right one; otherwise it moves right. For example, a 300-pixel view with d
            // 0 in left-to-right moves by +300.
            view.offsetLeftAndRight(direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            SwipeDismissBehavior.OnDismissListener listener = ((SwipeDismissBehavior) target).listener;
            // The listener is optional. The view is moved and hidden whether or not one is set,
            // and true is returned either way.
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Counts down for any finished task, successful or failed, so a thread waiting on the latch
     * resumes either way.
     */
    @Override
    public void onComplete(Task task) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onAdDismissed() {
        switch (kind) {
            // The shown ad cannot be reused, so it is cleared and a new one is requested before
            // the result screen appears.
            case 0: {
                MyApplication app = MyApplication.instance;
                app.defaultInterstitialAd = null;
                app.loadDefaultInterstitial();
                ((GeneralDreamMeaningActivity) target).showResult();
                return;
            }
            // Clears the launch interstitial and opens the content loading screen. Finishing the
            // launcher keeps it off the back stack.
            case 1: {
                MyApplication.instance.interstitialAd = null;
                LauncherActivity la = (LauncherActivity) target;
                int LAUNCH_CODE = LauncherActivity.LAUNCH_CODE;
                la.startActivity(new Intent(la, ContentLoadingActivity.class));
                la.finish();
                return;
            }
            // Here the next screen opens first and the ask-dream ad is reloaded afterwards, the
            // reverse of kind 0's order.
            case 7: {
                MyApplication.instance.askDreamInterstitialAd = null;
                DreamMainCategoryActivity act = (DreamMainCategoryActivity) target;
                int INITIAL_VALUE = DreamMainCategoryActivity.INITIAL_VALUE;
                act.openDreamScreenByTime();
                MyApplication.instance.loadAskDreamInterstitial();
                return;
            }
            // Same reset and reload as kind 0, but the target is an AddDreamActivity that returns
            // to the dream book.
            default: {
                MyApplication app = MyApplication.instance;
                app.defaultInterstitialAd = null;
                app.loadDefaultInterstitial();
                AddDreamActivity act = (AddDreamActivity) target;
                int DEFAULT_MODE = AddDreamActivity.DEFAULT_MODE;
                act.returnToDreamBook();
                return;
            }
        }
    }

    /** Stores the active subscription once the purchase succeeded. */
    public void onResult(BillingResult res) {
        // Only response code 0 stores the subscription flag, hides progress and finishes through
        // the UI-thread runnable. Any other code leaves the stored status and the progress view as
        // they were.
        if (res.responseCode == 0) {
            PrefStore.open(((ProVersionActivity) ((android.support.v4.media.k_2) target).H).activity)
                    .setBoolean("pref_subscription_status", true);
            ((ProVersionActivity) ((android.support.v4.media.k_2) target).H).hideProgress();
            ProVersionActivity pa = (ProVersionActivity) ((android.support.v4.media.k_2) target).H;
            pa.runOnUiThread(new ProVersionFinishRunnable(pa, 1));
        }
    }

    public void handleLmdOverlayEvent(hx0 b) {
        // The target overlay keeps the current id, payload and open state, and logs events for the
        // codes matched below.
        hx0.Overlay pp = (hx0.Overlay) target;
        String id = b.b;
        // A non-empty id is stored only while the flag read from AdsClient.instance.flags is
        // false. The id is stored before the switch, so code 8157 still clears an id set by the
        // same event.
        if (!TextUtils.isEmpty(id)) {
            di outerKey = hi.Ba;
            Boolean gating = (Boolean) AdsClient.instance.flags.get(outerKey);
            if (!gating.booleanValue()) pp.overlayId = id;
        }
        int code = b.a;
        // Codes 8152, 8153 and 8155 log opened, clicked and closed events with empty parameters.
        // 8157 resets all three overlay fields. Unlisted codes change nothing beyond the id above.
        switch (code) {
            case 8152:
                pp.logEvent("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                pp.logEvent("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                pp.logEvent("onLMDOverlayClose", new HashMap<>());
                break;
            case 8157:
                pp.overlayId = null;
                pp.overlayPayload = null;
                pp.overlayOpen = false;
                break;
            // The failing code is logged as a string parameter; for example, code 8161 logs
            // onLMDOverlayFailedToOpen with error "8161".
            case 8160: case 8161: case 8162: {
                Map<String, String> m = new HashMap<>();
                m.put("error", String.valueOf(code));
                pp.logEvent("onLMDOverlayFailedToOpen", m);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onNativeAdFailed() {
        // Kind 8 targets the dream search screen, kind 13 the healing sound list, and any other
        // kind the lessons list.
        switch (kind) {
            case 8: {
                DreamSearchActivity accessor = (DreamSearchActivity) target;
                // The loader is dropped so the next update starts fresh, and true is passed, the
                // same value the loaded path passes when no ad is available.
                accessor.nativeAdLoader = null;
                accessor.handleNativeAds(true);
                return;
            }
            case 13: {
                HealingSoundListActivity accessor = (HealingSoundListActivity) target;
                accessor.nativeAdLoader = null;
                accessor.updateNativeAds(true);
                return;
            }
            default: {
                LessonsListActivity accessor = (LessonsListActivity) target;
                accessor.nativeAdLoader = null;
                accessor.updateNativeAds(true);
                return;
            }
        }
    }

    public void onNativeAdFailedPlaceholder() {}

    @Override
    public void onNativeAdLoaded(o6.c_2 nativeAd) {
        // Each branch checks the ad held by the activity's loader, not the nativeAd argument, to
        // choose between false (ad available) and true.
        switch (kind) {
            case 8: {
                try {
                    DreamSearchActivity accessor = (DreamSearchActivity) target;
                    // A destroyed activity cannot show the ad, so it is destroyed at once instead
                    // of being kept.
                    if (accessor.isDestroyed()) {
                        nativeAd.destroy();
                    } else {
                        accessor.initialized = false;
                        // initialized is reset to false first, so it ends up true only when the
                        // loader holds an ad. That makes exactly one of the two calls below run.
                        if (accessor.nativeAdLoader != null && accessor.nativeAdLoader.nativeAd != null) {
                            ((DreamSearchActivity) target).initialized = true;
                            ((DreamSearchActivity) target).handleNativeAds(false);
                        }
                        if (!((DreamSearchActivity) target).initialized) {
                            ((DreamSearchActivity) target).handleNativeAds(true);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while updating falls back to the no-ad path (true) and prints
                    // the stack trace instead of propagating.
                    DreamSearchActivity accessor = (DreamSearchActivity) target;
                    int i = DreamSearchActivity.DEFAULT_FLAG;
                    accessor.handleNativeAds(true);
                    e.printStackTrace();
                }
                return;
            }
            case 13: {
                try {
                    HealingSoundListActivity accessor = (HealingSoundListActivity) target;
                    // Unlike kinds 8 and default, this branch picks true or false directly without
                    // recording a loaded flag on the activity.
                    if (accessor.isDestroyed()) {
                        nativeAd.destroy();
                    } else if (accessor.nativeAdLoader == null || accessor.nativeAdLoader.nativeAd == null) {
                        ((HealingSoundListActivity) target).updateNativeAds(true);
                    } else {
                        ((HealingSoundListActivity) target).updateNativeAds(false);
                    }
                } catch (Exception e) {
                    HealingSoundListActivity accessor = (HealingSoundListActivity) target;
                    boolean b = HealingSoundListActivity.isForeground;
                    accessor.updateNativeAds(true);
                    e.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    LessonsListActivity accessor = (LessonsListActivity) target;
                    // Same flow as kind 8, using adsLoaded as the flag that selects between the
                    // two updateNativeAds calls.
                    if (accessor.isDestroyed()) {
                        nativeAd.destroy();
                    } else {
                        accessor.adsLoaded = false;
                        if (accessor.nativeAdLoader != null && accessor.nativeAdLoader.nativeAd != null) {
                            ((LessonsListActivity) target).adsLoaded = true;
                            ((LessonsListActivity) target).updateNativeAds(false);
                        }
                        if (!((LessonsListActivity) target).adsLoaded) {
                            ((LessonsListActivity) target).updateNativeAds(true);
                        }
                    }
                } catch (Exception e) {
                    LessonsListActivity accessor = (LessonsListActivity) target;
                    int i = LessonsListActivity.DEFAULT_INDEX;
                    accessor.updateNativeAds(true);
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Runs after a remote delete succeeds. The result carries no value, and the stored
        // collection and document keys are set to empty strings rather than removed.
        Void v = (Void) result;
        Log.d("Firestore", "Delete!");
        MyApplication.instance.preferences.setString("firestore_collection", "");
        MyApplication.instance.preferences.setString("firestore_document", "");
    }

    @Override
    public void showInterstitialThenNav() {
        switch (kind) {
            // Kind 5 only sets the shared app-open flag to "1".
            case 5:
                MyApplication.appOpenAdFlag = "1";
                return;
            case 11: {
                HealingSoundIntroActivity act = (HealingSoundIntroActivity) target;
                int defaultValue = HealingSoundIntroActivity.DEFAULT_VALUE;
                // The ad is shown only when its remote tag is enabled, an interstitial is loaded,
                // and the ad config allows showing now. The activity's taskCallback becomes the ad
                // listener before showing.
                if (AdConfig.isEnabled("tag_dream_app_relaxing_sound")) {
                    InterstitialHolder ia = MyApplication.instance.defaultInterstitialAd;
                    if (ia != null && ia.isAdLoaded() && MyApplication.instance.adConfig.canShowAd()) {
                        MyApplication.instance.defaultInterstitialAd.listener = act.taskCallback;
                        MyApplication.instance.defaultInterstitialAd.showInterstitial(act);
                    } else {
                        // Without a shown ad, subscribers skip the reload and the list screen
                        // opens directly. The same screen opens when the tag is disabled.
                        if (!MyApplication.instance.isSubscribed())
                            MyApplication.instance.loadDefaultInterstitial();
                        act.startActivity(new Intent(act, HealingSoundListActivity.class));
                    }
                } else {
                    act.startActivity(new Intent(act, HealingSoundListActivity.class));
                }
                // The app-open flag is set to "1" on every path of this branch, after the ad or
                // the navigation is started.
                MyApplication.appOpenAdFlag = "1";
                return;
            }
            // Same check as kind 11 with the prayer tag and actionHandler as listener. When no ad
            // is shown this branch does not navigate anywhere.
            default: {
                NightPrayerListActivity act = (NightPrayerListActivity) target;
                int DEFAULT_ID = NightPrayerListActivity.DEFAULT_VALUE;
                if (AdConfig.isEnabled("tag_prayer_int_ad")) {
                    InterstitialHolder ia = MyApplication.instance.defaultInterstitialAd;
                    if (ia != null && ia.isAdLoaded() && MyApplication.instance.adConfig.canShowAd()) {
                        MyApplication.instance.defaultInterstitialAd.listener = act.actionHandler;
                        MyApplication.instance.defaultInterstitialAd.showInterstitial(act);
                    } else {
                        if (!MyApplication.instance.isSubscribed())
                            MyApplication.instance.loadDefaultInterstitial();
                    }
                }
                MyApplication.appOpenAdFlag = "1";
                return;
            }
        }
    }

    @Override
    public void onAdShown() {
        switch (kind) {
            case 0: {
                MyApplication app = MyApplication.instance;
                app.defaultInterstitialLoading = false;
                // Each shown interstitial increases the show count by one (2 becomes 3) and resets
                // the action count to 0.
                app.adConfig.interstitialShowCount = app.adConfig.interstitialShowCount + 1;
                app.adConfig.actionCount = 0;
                return;
            }
            // The launch ad marks launchAdShown and resets the action count, but does not add to
            // interstitialShowCount.
            case 1:
                MyApplication.launchAdShown = true;
                MyApplication.instance.adConfig.actionCount = 0;
                return;
            case 7: {
                MyApplication app = MyApplication.instance;
                app.askDreamInterstitialLoading = false;
                app.adConfig.interstitialShowCount = app.adConfig.interstitialShowCount + 1;
                app.adConfig.actionCount = 0;
                return;
            }
            default: {
                MyApplication app = MyApplication.instance;
                app.defaultInterstitialLoading = false;
                app.adConfig.interstitialShowCount = app.adConfig.interstitialShowCount + 1;
                app.adConfig.actionCount = 0;
                return;
            }
        }
    }

    @Override
    public void onAdLoadFailed() {
        switch (kind) {
            // On a load failure the loading flag and ad are cleared and the result screen still
            // opens, so the user is not left waiting on an ad.
            case 0: {
                MyApplication app = MyApplication.instance;
                app.defaultInterstitialLoading = false;
                app.defaultInterstitialAd = null;
                ((GeneralDreamMeaningActivity) target).showResult();
                return;
            }
            // Kind 1 only clears the launch ad. It neither navigates nor touches any loading flag.
            case 1:
                MyApplication.instance.interstitialAd = null;
                return;
            case 7: {
                MyApplication app = MyApplication.instance;
                app.askDreamInterstitialLoading = false;
                app.askDreamInterstitialAd = null;
                DreamMainCategoryActivity act = (DreamMainCategoryActivity) target;
                int INITIAL_VALUE = DreamMainCategoryActivity.INITIAL_VALUE;
                act.openDreamScreenByTime();
                return;
            }
            default: {
                MyApplication app = MyApplication.instance;
                app.defaultInterstitialLoading = false;
                app.defaultInterstitialAd = null;
                return;
            }
        }
    }

    @Override
    public void onAdLoaded() {
        // A successful load only clears the matching loading flag; kind 1 does nothing. The ad
        // object itself is not stored here.
        switch (kind) {
            case 0:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
            case 1:
                break;
            case 7:
                MyApplication.instance.askDreamInterstitialLoading = false;
                break;
            default:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
        }
    }

    /** Starts a new session when the old one timed out while the app is in the foreground. */
    public void checkForSessionTimeout() {
        ((MeasurementManager) target).checkOnWorkerThread();
        MeasurementHost host = (MeasurementHost) ((MeasurementManager) target).host;
        SessionData sessionData = host.sessionData;
        MeasurementHost.requireSessionData(sessionData);
        // The timeout is judged against the current wall-clock time. The timed-out mark is set
        // even when the app is not in the foreground, so a later updateSession will start the new
        // session.
        if (sessionData.isSessionTimedOut(System.currentTimeMillis())) {
            SessionData timedOutData = host.sessionData;
            MeasurementHost.requireSessionData(timedOutData);
            timedOutData.timedOut.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // 100 is the foreground importance
            if (info.importance == 100) {
                AnalyticsLogger logger = host.logger;
                MeasurementHost.requireLogger(logger);
                logger.debug.log("Detected application was in foreground");
                // A foreground app starts its new session immediately, marked as not in
                // background.
                startSession(false, System.currentTimeMillis());
            }
        }
    }

    /** Records activity at the given time and starts a new session if the previous one timed out. */
    public void updateSession(boolean appInBackground, long timestamp) {
        ((MeasurementManager) target).checkOnWorkerThread();
        ((MeasurementManager) target).checkInitialized();
        MeasurementHost host = (MeasurementHost) ((MeasurementManager) target).host;
        SessionData sessionData = host.sessionData;
        MeasurementHost.requireSessionData(sessionData);
        // The timeout is checked before lastActivityTime is overwritten below. In the reverse
        // order, the gap would always read as zero and no session would ever time out.
        if (sessionData.isSessionTimedOut(timestamp)) {
            SessionData timedOutData = host.sessionData;
            MeasurementHost.requireSessionData(timedOutData);
            timedOutData.timedOut.set(true);
            y8_2.b();
            // Clearing the session tracker on timeout depends on the CLEAR_ON_TIMEOUT flag.
            if (host.config.isFlagEnabled(null, FlagKeys.CLEAR_ON_TIMEOUT)) {
                host.getSessionTracker().resetSession();
            }
        }
        SessionData activityData = host.sessionData;
        MeasurementHost.requireSessionData(activityData);
        activityData.lastActivityTime.set(timestamp);
        SessionData stateData = host.sessionData;
        MeasurementHost.requireSessionData(stateData);
        // This also picks up a timed-out mark set earlier by checkForSessionTimeout, so that
        // session starts on the next recorded activity.
        if (stateData.timedOut.get()) {
            startSession(appInBackground, timestamp);
        }
    }

    /** Assigns a new session id and logs the session start events. */
    public void startSession(boolean appInBackground, long timestamp) {
        ((MeasurementManager) target).checkOnWorkerThread();
        MeasurementHost host = (MeasurementHost) ((MeasurementManager) target).host;
        // When the host is disabled, nothing is recorded; lastActivityTime, the session id and the
        // timed-out mark all stay unchanged.
        if (!host.isEnabled()) {
            return;
        }
        SessionData sessionData = host.sessionData;
        MeasurementHost.requireSessionData(sessionData);
        sessionData.lastActivityTime.set(timestamp);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AnalyticsLogger logger = host.logger;
        MeasurementHost.requireLogger(logger);
        Long elapsed = elapsedRealtime;
        // The debug log records elapsedRealtime, time since boot, not the wall-clock timestamp
        // used for the session id.
        logger.debug.logOne(elapsed, "Session started, time");
        // The session id is the timestamp in whole seconds, truncated. For example, 123456789 ms
        // gives id 123456.
        Long sessionId = timestamp / 1000L;
        EventLogger eventLogger = host.eventLogger;
        MeasurementHost.requireEventLogger(eventLogger);
        eventLogger.setUserProperty(timestamp, sessionId, "auto", "_sid");
        SessionData idData = host.sessionData;
        MeasurementHost.requireSessionData(idData);
        long sessionIdValue = sessionId;
        idData.sessionId.set(sessionIdValue);
        // Clearing the timed-out mark stops updateSession from starting another session until the
        // next timeout.
        SessionData stateData = host.sessionData;
        MeasurementHost.requireSessionData(stateData);
        stateData.timedOut.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // _aib is added only when the flag is on and the caller reported the app in background;
        // otherwise the start event carries only _sid.
        if (host.config.isFlagEnabled(null, FlagKeys.APP_IN_BACKGROUND) && appInBackground) {
            bundle.putLong("_aib", 1L);
        }
        EventLogger startLogger = host.eventLogger;
        MeasurementHost.requireEventLogger(startLogger);
        startLogger.logEvent("auto", "_s", bundle, timestamp);
        q7_2.G.F.zza();
        // A separate _ssr event carrying the stored referrer as _ffr is logged only when the flag
        // is on and the referrer is non-empty.
        if (host.config.isFlagEnabled(null, FlagKeys.FIRST_OPEN_REFERRER)) {
            SessionData referrerData = host.sessionData;
            MeasurementHost.requireSessionData(referrerData);
            String referrer = referrerData.referrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                EventLogger referrerLogger = host.eventLogger;
                MeasurementHost.requireEventLogger(referrerLogger);
                referrerLogger.logEvent("auto", "_ssr", referrerBundle, timestamp);
            }
        }
    }

    /** Throws the given throwable without wrapping it, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure removes the cast at runtime, and at the call site T is inferred as
        // RuntimeException. A checked exception therefore passes through unwrapped, and the
        // declared return type lets callers write throw so the compiler treats that path as
        // ending.
        throw (T) thrown;
    }
}
