/*
 * Bundles many unrelated callbacks into one class, where each instance pairs an integer kind with
 * a target object. Some methods switch on kind to choose what to do with the target; others ignore
 * kind and use the target as one fixed type. The kind-switched methods drive ad, download, billing
 * and feedback flows in activities. The ad callbacks among them read and write the shared
 * interstitial state on MyApplication.instance (defaultInterstitialAd, defaultInterstitialLoading
 * and the adConfig counters). Work that touches views is posted to the main looper or run through
 * runOnUiThread. An instance only works for the methods whose casts match its target, so the kind
 * and target must fit the interface it is registered under.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.billingclient.api.SkuDetails;
import com.example.dreamspeak.activities.FAQActivity;
import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.activities.ProVersionActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.askDream.AskDreamActivity;
import com.example.dreamspeak.dream.DreamDetailActivity;
import com.example.dreamspeak.dream.DreamMainCategoryActivity;
import com.example.dreamspeak.dreamBook.UpdateDreamActivity;
import com.example.dreamspeak.healingSound.HealingSoundIntroActivity;
import com.example.dreamspeak.healingSound.HealingSoundListActivity;
import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;
import com.example.dreamspeak.howToSleepBetter.LessonsListActivity;
import com.example.dreamspeak.model.HealingSoundModel;
import com.example.dreamspeak.prayers.NightPrayerDetailActivity;
import com.example.dreamspeak.prayers.NightPrayerListActivity;
import com.google.android.gms.internal.ads.af1;
import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.f31;
import com.google.android.gms.internal.ads.jv;
import com.google.android.gms.internal.ads.v70;
import com.google.android.gms.internal.ads.xw;
import com.google.android.gms.internal.play_billing.i3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hopeitz.nightmare.dream.speaks.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.InterstitialHolder;
import app.ads.InterstitialListener;
import app.dialogs.AdEventListener;
import app.api.DreamApiClient;
import app.billing.BillingFlowParamsBuilder;
import app.billing.BillingResult;
import app.billing.ProductDetails;
import app.billing.ProductDetailsResponseListener;
import app.billing.BillingFlowParams;
import app.billing.UpdateOptions;
import app.config.AdConfig;
import app.data.JsonDataHelper;
import app.data.LoadCallback;
import app.data.ResultCallback;
import app.dream.ui.MainCategoryRunnable;
import app.inject.InstanceFactory;
import app.belvavik.CacheTarget;
import app.player.RateExitSheet;
import app.prayer.ui.PrayerListRunnable;
import app.proto.ViewUtils;
import app.ads2.PurchaseListener;
import app.tokens.TokenHandler;
import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetParcels;
import appset.AppSetServiceProxy;
import callbacks.DelayedActionRunnable;
import gmsapi.ConnectionHandler;
import gmsapi.RemoteCall;
import gmsclient.Client;
import gmsclient.ConnectionCallback;
import gmsclient.ConnectionReportCallback;
import gmsclient.FailureListener;
import gmsclient.GmsClient;
import gmscommon.ConnectionStatus;
import insets.InsetsListener;
import insets.InsetsState;
import measurement.AnalyticsLogger;
import measurement.EventLogger;
import measurement.LogSink;
import measurement.LoggerHolder;
import measurement.MeasurementManager;
import measurement.ResponseListener;
import measurement.SearchTextWatcher;
import measurement.UploadHandler;
import app.safeparcel.ParcelHelper;
import results.ResultData;
import sheets.SheetInsetsCallback;
import tasks.Task;
import tasks.Continuation;
import tasks.TaskSource;
import workers.BackgroundThread;

/**
 * Shared callback; {@code kind} selects the behaviour for the owner held in {@code target}.
 */
public final class MultiTaskCallback implements LoadCallback, InterstitialListener, ProductDetailsResponseListener, ResultCallback, AdEventListener, InstanceFactory, TokenHandler, d9_2, f31, ConnectionReportCallback, ConnectionCallback, RemoteCall, ResponseListener, LogSink, Continuation, InsetsListener {
    /**
     * Kinds handled here are 0 FAQ, 1 app-level interstitial, 2 general dream meaning, 4 ask
     * dream, 6 dream detail, 7 main category, 8 update dream, 10 healing sound list, 11 lesson
     * detail and 12 lessons list. An unmatched value falls to the method's default branch, and the
     * defaults differ: in onError it is the rate-exit sheet, in onLoaded the night-prayer list.
     */
    public final int kind;
    /**
     * Each branch and each forwarding method casts this to a different type, so a mismatched kind
     * and target fails with ClassCastException when the callback fires, not at construction.
     */
    public final Object target;

    public MultiTaskCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void E(Throwable th) {
        // E and b both lock on the target while calling its d0, so their two calls never
        // interleave on the same target. th.getMessage() may be null and is passed on as is.
        synchronized (((v70) this.target)) {
            ((v70) this.target).d0(new xw(th.getMessage(), 2));
        }
    }

    /**
     * Connection events pass straight through to the target's handler.
     */
    @Override
    public void onSuspended(int cause) {
        ((ConnectionHandler) this.target).onSuspended(cause);
    }

    @Override
    public void onConnected() {
        ((ConnectionHandler) this.target).onConnected();
    }

    @Override
    public void onEventReceived(String str, Bundle bundle) {
        if (TextUtils.isEmpty(str)) {
            // A null or empty event name is logged as an "_err" event from origin "auto", stamped
            // with System.currentTimeMillis. The getClass() on the clock only throws
            // NullPointerException if the clock is missing. Any non-empty name is rejected with
            // IllegalStateException.
            EventLogger eventLogger = (EventLogger) this.target;
            ((MeasurementManager) eventLogger.manager).clock.getClass();
            eventLogger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        ((EventLogger) this.target).getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public void b(Object obj) {
        synchronized (((v70) this.target)) {
            ((v70) this.target).d0(new dc(12, (ResultData) obj));
        }
    }

    @Override
    public void onStarted() {
        switch (this.kind) {
            case 10:
                Log.d("Content Load", "downloadFileFromServer onStart");
                return;
            default:
                return;
        }
    }

    @Override
    public void onProgress(int progress) {
        switch (this.kind) {
            case 10:
                // Only kind 10 logs download progress; every other kind ignores it.
                af1.r("downloadFileFromServer progress : ", progress, "Content Load");
                return;
            default:
                return;
        }
    }

    /**
     * A failed request is handed unchanged to the handler's onResponse, so failures and normal
     * responses reach the same method.
     */
    @Override
    public void onRequestFailed(String url, int status, Throwable error, byte[] body, Map headers) {
        ((UploadHandler) this.target).onResponse(url, status, error, body, headers);
    }

    @Override
    public void onNavigationResult(ConnectionStatus status) {
        // A status code of 0 goes on to request the service with the client's scopes and a null
        // first argument. Any other code goes to the failure listener, and is dropped when no
        // listener is set.
        if (status.code == 0) {
            GmsClient gmsClient = (GmsClient) this.target;
            gmsClient.requestService(null, gmsClient.getScopes());
            return;
        }
        FailureListener failureListener = ((GmsClient) this.target).failureListener;
        if (failureListener != null) {
            failureListener.onFailure(status);
        }
    }

    @Override
    public void g(e9_2 event) {
        ((jv) this.target).c(event);
    }

    @Override
    public Object get() {
        // The Provider supplies a Context on each call, and its package name is returned. A null
        // name throws NullPointerException rather than handing null to a non-nullable binding.
        Object obj = ((Provider) this.target).get();
        String packageName = ((Context) obj).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public void accept(Client client, Object source) {
        try {
            // The client and source arrive as general types and are cast here. A different client
            // type fails with ClassCastException, which reaches the caller through rethrow.
            GmsClient gmsClient = (AppSetClient) client;
            TaskSource resultSource = (TaskSource) source;
            AppSetServiceProxy service = (AppSetServiceProxy) gmsClient.getService();
            // The reply parcel is only checked for an exception, so any result has to come back
            // through this callback, which holds resultSource.
            AppSetCallback callback = new AppSetCallback(resultSource);
            Parcel data = Parcel.obtain();
            // The request holds, in order: the interface token, the int 1, an empty object written
            // between beginObject and finishObject, and the callback binder. Parcel fields are
            // read back in the order they were written, so reordering these lines changes what the
            // other side reads.
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int marker = AppSetParcels.marker;
            data.writeInt(1);
            ParcelHelper.finishObject(data, ParcelHelper.beginObject(data, 20293));
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a blocking, not one-way, call. readException
                // rethrows any remote exception recorded in the reply.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public InsetsState onApplyInsets(View view, InsetsState insets) {
        // Replaces the sheet's insets callback with one built from the newest insets. The old
        // callback is first removed from behavior.W, the new one is attached to the window, and
        // the contains check keeps it from being added twice. The insets are returned unchanged.
        a8.h_2 sheetDialog = (a8.h_2) this.target;
        SheetInsetsCallback oldCallback = sheetDialog.insetsCallback;
        if (oldCallback != null) {
            sheetDialog.K.W.remove(oldCallback);
        }
        (sheetDialog.insetsCallback = new SheetInsetsCallback(sheetDialog.container, insets)).attach(sheetDialog.getWindow());
        BottomSheetBehavior behavior = sheetDialog.K;
        SheetInsetsCallback newCallback = sheetDialog.insetsCallback;
        ArrayList callbacks = behavior.W;
        if (!callbacks.contains(newCallback)) {
            callbacks.add(newCallback);
        }
        return insets;
    }

    @Override
    public void onAdDismissed() {
        // Every kind first nulls the finished ad and starts loading another, so a later show
        // cannot reuse the dismissed ad. Kind 2 then moves on to the next dream-meaning screen,
        // and the default opens the healing sound list.
        switch (this.kind) {
            case 1:
                MyApplication myApplication = MyApplication.instance;
                myApplication.defaultInterstitialAd = null;
                myApplication.loadDefaultInterstitial();
                return;
            case 2:
                MyApplication myApplication2 = MyApplication.instance;
                myApplication2.defaultInterstitialAd = null;
                myApplication2.loadDefaultInterstitial();
                GeneralDreamMeaningActivity generalDreamMeaningActivity = (GeneralDreamMeaningActivity) this.target;
                int state = GeneralDreamMeaningActivity.initialState;
                GeneralDreamMeaningActivity.goToNextScreen(generalDreamMeaningActivity);
                return;
            default:
                MyApplication myApplication3 = MyApplication.instance;
                myApplication3.defaultInterstitialAd = null;
                myApplication3.loadDefaultInterstitial();
                HealingSoundIntroActivity healingSoundIntroActivity = (HealingSoundIntroActivity) this.target;
                int introValue = HealingSoundIntroActivity.DEFAULT_VALUE;
                healingSoundIntroActivity.getClass();
                healingSoundIntroActivity.startActivity(new Intent(healingSoundIntroActivity, (Class<?>) HealingSoundListActivity.class));
                return;
        }
    }

    @Override
    public void onError() {
        switch (this.kind) {
            // Kind 4 closes the ask-dream progress dialog and shows the submit-failure message.
            // Every other kind hides the rate-exit sheet's ad and shows a generic error.
            case 4:
                AskDreamActivity askDreamActivity = (AskDreamActivity) this.target;
                askDreamActivity.progressDialog.dismiss();
                ViewUtils.showToast(askDreamActivity, askDreamActivity.getString(R.string.feedback_submit_dream_req));
                return;
            default:
                RateExitSheet rateExitSheet = (RateExitSheet) this.target;
                rateExitSheet.adManager.hide();
                ViewUtils.showToast(rateExitSheet.context, rateExitSheet.context.getString(R.string.txt_went_wrong));
                return;
        }
    }

    @Override
    public void onAdShown() {
        // All three branches are the same: loading ends, interstitialShowCount rises by one and
        // actionCount restarts at 0. For example, a count of 2 becomes 3 and any pending actions
        // are forgotten.
        switch (this.kind) {
            case 1:
                MyApplication.instance.defaultInterstitialLoading = false;
                AdConfig adConfig = MyApplication.instance.adConfig;
                adConfig.interstitialShowCount++;
                adConfig.actionCount = 0;
                return;
            case 2:
                MyApplication.instance.defaultInterstitialLoading = false;
                AdConfig adConfig2 = MyApplication.instance.adConfig;
                adConfig2.interstitialShowCount++;
                adConfig2.actionCount = 0;
                return;
            default:
                MyApplication.instance.defaultInterstitialLoading = false;
                AdConfig adConfig3 = MyApplication.instance.adConfig;
                adConfig3.interstitialShowCount++;
                adConfig3.actionCount = 0;
                return;
        }
    }

    @Override
    public void onLoaded() {
        // Kinds 0, 7 and 12 and the default only post a runnable to the activity's main looper, so
        // the follow-up runs on the main thread whichever thread reports completion. Kind 10 does
        // its work in place.
        switch (this.kind) {
            case 0:
                new Handler(((FAQActivity) this.target).getMainLooper()).post(new DelayedActionRunnable(18, this));
                return;
            case 7:
                new Handler(((DreamMainCategoryActivity) this.target).getMainLooper()).post(new MainCategoryRunnable(this, 0));
                return;
            case 10:
                Log.d("Content Load", "downloadFileFromServer onDownloadComplete");
                HealingSoundListActivity healingSoundListActivity = (HealingSoundListActivity) this.target;
                JsonDataHelper jsonDataHelper = healingSoundListActivity.downloader;
                // decryptFile takes healing_sound.rar and healing_sound.json in the downloader's
                // baseDir and returns the decrypted JSON text that is parsed below.
                File file = new File(jsonDataHelper.baseDir, "healing_sound.rar");
                File file2 = new File(jsonDataHelper.baseDir, "healing_sound.json");
                try {
                    String decryptedJson = jsonDataHelper.decryptFile(file, file2);
                    Log.d("TagJson", "Music->".concat(decryptedJson));
                    // The app-wide model is replaced before parsing, so after a failure
                    // MyApplication holds a new model that never received setSoundList.
                    MyApplication.instance.healingSoundModel = new HealingSoundModel();
                    JSONObject rootJson = new JSONObject(decryptedJson);
                    MyApplication.instance.healingSoundModel.setVersion(rootJson.getInt("version"));
                    // Each soundList entry becomes one HealingNode in array order; for example,
                    // three entries give a list of three nodes. soundID must be an int and the
                    // other seven fields go through getString. A missing key throws JSONException
                    // into the catch below.
                    JSONArray soundArray = rootJson.getJSONArray("soundList");
                    ArrayList<HealingSoundModel.HealingNode> arrayList = new ArrayList<>();
                    for (int i = 0; i < soundArray.length(); i++) {
                        JSONObject soundJson = soundArray.getJSONObject(i);
                        HealingSoundModel.HealingNode healingNode = new HealingSoundModel.HealingNode();
                        healingNode.setSoundID(soundJson.getInt("soundID"));
                        healingNode.setThemeName(soundJson.getString("themeName"));
                        healingNode.setSoundName(soundJson.getString("soundName"));
                        healingNode.setIsRepeat(soundJson.getString("isRepeat"));
                        healingNode.setSoundSize(soundJson.getString("soundSize"));
                        healingNode.setThumbnailBig(soundJson.getString("thumbnailBig"));
                        healingNode.setThumbnailSmall(soundJson.getString("thumbnailSmall"));
                        healingNode.setSoundFile(soundJson.getString("soundFile"));
                        arrayList.add(healingNode);
                    }
                    MyApplication.instance.healingSoundModel.setSoundList(arrayList);
                } catch (Exception e) {
                    MyApplication.instance.logAnalyticsEvent("FailedDecryptMusicJson");
                    e.printStackTrace();
                    healingSoundListActivity.feedbackLayout.setVisibility(View.VISIBLE);
                    healingSoundListActivity.retryLayout.setVisibility(View.GONE);
                    healingSoundListActivity.soundList.setVisibility(View.GONE);
                    healingSoundListActivity.headingView.setVisibility(View.GONE);
                    healingSoundListActivity.loadingLayout.setVisibility(View.GONE);
                    return;
                }
                Log.d("TagTest", "Asset File Used");
                // Reached only when the whole list parsed and was stored on the model.
                healingSoundListActivity.showList();
                healingSoundListActivity.setupSoundList();
                return;
            case 12:
                new Handler(((LessonsListActivity) this.target).getMainLooper()).post(new DelayedActionRunnable(29, this));
                return;
            default:
                new Handler(((NightPrayerListActivity) this.target).getMainLooper()).post(new PrayerListRunnable(this, 0));
                return;
        }
    }

    public void onProductDetailsResult(BillingResult result, List purchases) {
        // Code 0 with a null or empty list runs variant 22 of DelayedActionRunnable. Code 0 with
        // products posts one runnable per product, and any other code posts the BillingResult
        // itself with variant 23. Every path goes through runOnUiThread.
        int responseCode = result.responseCode;
        if (responseCode == 0) {
            List<ProductDetails> list = purchases;
            if (list == null || list.isEmpty()) {
                ((ProVersionActivity) ((CacheTarget) this.target).target).runOnUiThread(new DelayedActionRunnable(22, this));
                return;
            }
            ((ProVersionActivity) ((CacheTarget) this.target).target).purchases = purchases;
            // The list is stored on the activity first, and the loop then walks that field,
            // posting one runnable per product in list order.
            for (ProductDetails productInfo : (List<ProductDetails>) ((ProVersionActivity) ((CacheTarget) this.target).target).purchases) {
                Log.d("TagBill", "Id->" + productInfo.productId);
                ((ProVersionActivity) ((CacheTarget) this.target).target).runOnUiThread(new android.support.v4.media.g_2(this, 22, productInfo));
            }
            return;
        }
        ((ProVersionActivity) ((CacheTarget) this.target).target).runOnUiThread(new android.support.v4.media.g_2(this, 23, result));
    }

    /**
     * Kinds 0 and 10 ignore failures; kind 12 shows the lessons' retry panel. Kind 7 and the
     * default post the failure variant (1) of the same runnable that a completed download posts
     * with 0.
     */
    @Override
    public void onError2() {
        switch (this.kind) {
            case 0:
            case 10:
                return;
            case 12: {
                LessonsListActivity lessons = (LessonsListActivity) this.target;
                // runOnUiThread keeps these visibility changes on the UI thread whichever thread
                // reports the failure.
                lessons.runOnUiThread(() -> {
                    lessons.loadingLayout.setVisibility(View.GONE);
                    lessons.retryLayout.setVisibility(View.VISIBLE);
                });
                return;
            }
            case 7:
                new Handler(((DreamMainCategoryActivity) this.target).getMainLooper()).post(new MainCategoryRunnable(this, 1));
                return;
            default:
                new Handler(((NightPrayerListActivity) this.target).getMainLooper()).post(new PrayerListRunnable(this, 1));
                return;
        }
    }

    @Override
    public void onDone() {
        switch (this.kind) {
            case 4:
                // Kind 4: when the request finishes, the dialog closes, one action is recorded in
                // adConfig and the keyboard is hidden before anything else happens.
                AskDreamActivity askDreamActivity = (AskDreamActivity) this.target;
                askDreamActivity.progressDialog.dismiss();
                MyApplication.instance.adConfig.recordAction();
                ((InputMethodManager) askDreamActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(askDreamActivity.btnDreamText.getApplicationWindowToken(), 0);
                // With a purchase flow started, owned in-app purchases are queried again, and a
                // billing flow is launched only when productDetails is set; with productDetails
                // null, nothing more happens.
                if (askDreamActivity.isInAppPurchaseFlowStarted) {
                    askDreamActivity.billingClient.queryPurchasesAsync("inapp", new PurchaseListener(askDreamActivity));
                    List list = askDreamActivity.productDetails;
                    if (list != null) {
                        BillingFlowParamsBuilder billingFlowParamsBuilder = new BillingFlowParamsBuilder();
                        UpdateOptions updateOptions = new UpdateOptions();
                        updateOptions.enabled = true;
                        billingFlowParamsBuilder.updateOptions = updateOptions;
                        // Only the first SkuDetails is offered, so productDetails must hold at
                        // least one entry here.
                        SkuDetails skuDetails = (SkuDetails) list.get(0);
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(skuDetails);
                        billingFlowParamsBuilder.skuDetailsList = arrayList;
                        BillingFlowParams flowParams = billingFlowParamsBuilder.build();
                        askDreamActivity.billingClient.launchBillingFlow(askDreamActivity, flowParams);
                        return;
                    }
                    return;
                }
                // Without a started purchase flow, DreamApiClient.clear() runs and an error toast
                // is shown.
                DreamApiClient.clear();
                ViewUtils.showToast(askDreamActivity, askDreamActivity.getString(R.string.txt_went_wrong));
                return;
            default:
                // Every other kind treats completion as a successful rate-exit submission: the ad
                // is dismissed, a success toast is shown and the sheet closes.
                RateExitSheet rateExitSheet = (RateExitSheet) this.target;
                rateExitSheet.adManager.dismiss();
                ViewUtils.showToast(rateExitSheet.context, rateExitSheet.context.getString(R.string.txt_succ_submit));
                rateExitSheet.dismiss();
                return;
        }
    }

    @Override
    public Object then(Task pendingResult) {
        // The finished task is ignored. The target collection is copied into a new list at the
        // moment the continuation runs, and that copy goes to i3_2.z.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) this.target);
        return i3_2.z(arrayList);
    }

    @Override
    public void onMessage(String message) {
        // Only kind 10 reacts, and the message text itself is never used.
        switch (this.kind) {
            case 10:
                Log.d("Content Load", "downloadFileFromServer Error->");
                MyApplication.instance.logAnalyticsEvent("FailedToDownloadJson");
                // The sound list could not be downloaded: the retry panel replaces the spinner.
                HealingSoundListActivity listActivity = (HealingSoundListActivity) this.target;
                listActivity.runOnUiThread(() -> HealingSoundListActivity.showRetry(listActivity));
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onTokenReady(String token) {
        // The token goes to a new BackgroundThread started with variant 2, and true is returned
        // without waiting for that thread.
        new BackgroundThread(2, token).start();
        return true;
    }

    @Override
    public void onAdLoadFailed() {
        // Every kind clears the loading flag and the ad. Kind 2 still moves on to the next screen,
        // so a failed load does not hold up navigation, matching what a dismissed ad does in
        // onAdDismissed.
        switch (this.kind) {
            case 1:
                MyApplication myApplication = MyApplication.instance;
                myApplication.defaultInterstitialLoading = false;
                myApplication.defaultInterstitialAd = null;
                return;
            case 2:
                MyApplication myApplication2 = MyApplication.instance;
                myApplication2.defaultInterstitialLoading = false;
                myApplication2.defaultInterstitialAd = null;
                GeneralDreamMeaningActivity generalDreamMeaningActivity = (GeneralDreamMeaningActivity) this.target;
                int state = GeneralDreamMeaningActivity.initialState;
                GeneralDreamMeaningActivity.goToNextScreen(generalDreamMeaningActivity);
                return;
            default:
                MyApplication myApplication3 = MyApplication.instance;
                myApplication3.defaultInterstitialLoading = false;
                myApplication3.defaultInterstitialAd = null;
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        // All branches are the same: a loaded ad only ends the loading flag, and
        // defaultInterstitialAd is not touched here.
        switch (this.kind) {
            case 1:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
            case 2:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
            default:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
        }
    }

    @Override
    public void showInterstitialThenNav() {
        // Kinds 6 and 11 and the default share one pattern. When the ad tag is enabled, a loaded
        // ad that adConfig allows is shown with the activity's listener; otherwise a new load
        // starts unless the user is subscribed. appOpenAdFlag becomes "1" whether or not an ad was
        // shown, including when the tag is disabled. Kind 6 checks tag_dream_app_subcat_tag, while
        // kind 11 and the default check tag_prayer_int_ad.
        switch (this.kind) {
            case 6:
                DreamDetailActivity dreamDetailActivity = (DreamDetailActivity) this.target;
                int detailFlag = DreamDetailActivity.DEFAULT_FLAG;
                dreamDetailActivity.getClass();
                MyApplication.instance.adConfig.getClass();
                if (AdConfig.isEnabled("tag_dream_app_subcat_tag")) {
                    InterstitialHolder interstitialHolder = MyApplication.instance.defaultInterstitialAd;
                    if (interstitialHolder == null || !interstitialHolder.isAdLoaded() || !MyApplication.instance.adConfig.canShowAd()) {
                        if (!MyApplication.instance.isSubscribed()) {
                            MyApplication.instance.loadDefaultInterstitial();
                        }
                    } else {
                        InterstitialHolder interstitialHolder2 = MyApplication.instance.defaultInterstitialAd;
                        // listener is set before show, so the activity's listener is already in
                        // place once the ad is up.
                        interstitialHolder2.listener = dreamDetailActivity.actionClickListener;
                        dreamDetailActivity.isLoaded = false;
                        interstitialHolder2.showInterstitial(dreamDetailActivity);
                    }
                }
                MyApplication.appOpenAdFlag = "1";
                return;
            case 8:
                UpdateDreamActivity.handleBackWithAd((UpdateDreamActivity) this.target);
                return;
            case 11:
                LessonDetailActivity lessonDetailActivity = (LessonDetailActivity) this.target;
                int lessonIndex = LessonDetailActivity.DEFAULT_INDEX;
                lessonDetailActivity.getClass();
                MyApplication.instance.adConfig.getClass();
                if (AdConfig.isEnabled("tag_prayer_int_ad")) {
                    InterstitialHolder interstitialHolder3 = MyApplication.instance.defaultInterstitialAd;
                    if (interstitialHolder3 == null || !interstitialHolder3.isAdLoaded() || !MyApplication.instance.adConfig.canShowAd()) {
                        if (!MyApplication.instance.isSubscribed()) {
                            MyApplication.instance.loadDefaultInterstitial();
                        }
                    } else {
                        InterstitialHolder interstitialHolder4 = MyApplication.instance.defaultInterstitialAd;
                        interstitialHolder4.listener = lessonDetailActivity.actionHandler;
                        interstitialHolder4.showInterstitial(lessonDetailActivity);
                    }
                }
                MyApplication.appOpenAdFlag = "1";
                return;
            default:
                NightPrayerDetailActivity nightPrayerDetailActivity = (NightPrayerDetailActivity) this.target;
                int prayerIndex = NightPrayerDetailActivity.DEFAULT_VALUE;
                nightPrayerDetailActivity.getClass();
                MyApplication.instance.adConfig.getClass();
                if (AdConfig.isEnabled("tag_prayer_int_ad")) {
                    InterstitialHolder interstitialHolder5 = MyApplication.instance.defaultInterstitialAd;
                    if (interstitialHolder5 == null || !interstitialHolder5.isAdLoaded() || !MyApplication.instance.adConfig.canShowAd()) {
                        if (!MyApplication.instance.isSubscribed()) {
                            MyApplication.instance.loadDefaultInterstitial();
                        }
                    } else {
                        InterstitialHolder interstitialHolder6 = MyApplication.instance.defaultInterstitialAd;
                        interstitialHolder6.listener = nightPrayerDetailActivity.actionHandler;
                        interstitialHolder6.showInterstitial(nightPrayerDetailActivity);
                    }
                }
                MyApplication.appOpenAdFlag = "1";
                return;
        }
    }

    public void dispatchSkuEvent(int level, String format, List args, boolean monitored, boolean notMonitored) {
        AnalyticsLogger analyticsLogger;
        SearchTextWatcher searchTextWatcher;
        // level - 1 picks the channel: level 1 debug, 2 error, 4 info, 5 warn, and anything else,
        // including 3, verbose. For error and warn, monitored wins over notMonitored, and the
        // plain channel is used only when both are false. For example, level 5 with monitored
        // false and notMonitored true goes to warnNotMonitored.
        switch (level - 1) {
            case 0:
                analyticsLogger = ((MeasurementManager) ((LoggerHolder) this.target).manager).logger;
                MeasurementManager.ensureInitialized(analyticsLogger);
                searchTextWatcher = analyticsLogger.debug;
                break;
            case 1:
                if (monitored) {
                    analyticsLogger = ((MeasurementManager) ((LoggerHolder) this.target).manager).logger;
                    MeasurementManager.ensureInitialized(analyticsLogger);
                    searchTextWatcher = analyticsLogger.errorMonitored;
                    break;
                } else if (!notMonitored) {
                    analyticsLogger = ((MeasurementManager) ((LoggerHolder) this.target).manager).logger;
                    MeasurementManager.ensureInitialized(analyticsLogger);
                    searchTextWatcher = analyticsLogger.error;
                    break;
                } else {
                    analyticsLogger = ((MeasurementManager) ((LoggerHolder) this.target).manager).logger;
                    MeasurementManager.ensureInitialized(analyticsLogger);
                    searchTextWatcher = analyticsLogger.errorNotMonitored;
                    break;
                }
            case 3:
                analyticsLogger = ((MeasurementManager) ((LoggerHolder) this.target).manager).logger;
                MeasurementManager.ensureInitialized(analyticsLogger);
                searchTextWatcher = analyticsLogger.info;
                break;
            case 4:
                if (monitored) {
                    analyticsLogger = ((MeasurementManager) ((LoggerHolder) this.target).manager).logger;
                    MeasurementManager.ensureInitialized(analyticsLogger);
                    searchTextWatcher = analyticsLogger.warnMonitored;
                    break;
                } else if (!notMonitored) {
                    analyticsLogger = ((MeasurementManager) ((LoggerHolder) this.target).manager).logger;
                    MeasurementManager.ensureInitialized(analyticsLogger);
                    searchTextWatcher = analyticsLogger.warn;
                    break;
                } else {
                    analyticsLogger = ((MeasurementManager) ((LoggerHolder) this.target).manager).logger;
                    MeasurementManager.ensureInitialized(analyticsLogger);
                    searchTextWatcher = analyticsLogger.warnNotMonitored;
                    break;
                }
            default:
                analyticsLogger = ((MeasurementManager) ((LoggerHolder) this.target).manager).logger;
                MeasurementManager.ensureInitialized(analyticsLogger);
                searchTextWatcher = analyticsLogger.verbose;
                break;
        }
        // Up to three arguments are passed on; with none or more than three, only the format
        // string is logged and the arguments are dropped. logOne and logTwo take the format last,
        // while logThree takes it first.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    searchTextWatcher.log(format);
                    return;
                } else {
                    searchTextWatcher.logThree(format, args.get(0), args.get(1), args.get(2));
                    return;
                }
            }
            searchTextWatcher.logTwo(args.get(0), args.get(1), format);
            return;
        }
        searchTextWatcher.logOne(args.get(0), format);
    }

    // Lets a checked exception from the binder call pass through an interface method without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
