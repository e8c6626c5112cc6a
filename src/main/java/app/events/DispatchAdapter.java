/*
 * Routes many unrelated callbacks through one class: the constructor stores a kind number and a
 * target object, each callback casts target to the type it expects, and the switch-based methods
 * pick a branch by kind. Branches drive splash navigation, post a delayed ad step, send a gzip
 * JSON POST and map its outcome to a BackendResponse, group cursor rows into a map, apply billing
 * results to preferences and views, run event-store jobs in LocalEventStore transactions, act on
 * update info and forward task continuations. Billing branches share MyApplication.instance
 * preferences and its flagU guard. A target of the wrong type fails with ClassCastException only
 * when the callback runs.
 */
package app.events;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.activities.GeneralDreamErrorActivity;
import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.activities.ProVersionActivity;
import com.example.dreamspeak.activities.SplashActivity;
import com.example.dreamspeak.activities.SubmittedPageActivity;
import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.internal.ads.bt;
import com.google.android.gms.internal.ads.wz;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.proto.ViewUtils;

import logging.ErrorLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.JsonReader;

import app.billing.BillingResult;
import app.billing.PurchaseResponseListener;
import app.billing.ConsumeResponseListener;
import app.skus.SkuDetailsCallback;

import app.listeners.RewardAdCallback;
import app.listeners.PurchaseQueryListener;
import app.listeners.BillingPurchaseListener;
import app.listeners.PurchaseRestoreRunnable;

import app.ads2.BillingStateListener;

import app.events.store.StoreCleanupTask;
import store.StoreCountTask;
import app.events.store.StoreFunction;
import store.MetadataEntry;
import app.events.store.LocalEventStore;
import store.MetricsStore;
import app.events.store.EventStore;

import tasks.OnSuccessListener;
import tasks.Continuation;
import tasks.Task;

import retries.RetryFunction;

import ads.AdListener;
import ads.AdCallback;
import ads.AdController;
import ads.AdControllerRunnable;

import callbacks.EventCallback;

import actions.ActionCallback;

import sync.CriticalSection;

import transport.TransportBackend;
import transport.BackendRequest;
import transport.BackendResponse;

import metrics.ClientMetrics;

import builders.MetricsBuilder;

import handlers.CursorCallback;

import time.TimeSource;

import scheduling.UploadJob;
import scheduling.StartupScheduler;
import scheduling.UploadScheduler;

import runtime.TransportContext;

import app.splash.SplashCallback;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;

public final class DispatchAdapter implements OnSuccessListener, PurchaseResponseListener,
        SkuDetailsCallback, RetryFunction, ConsumeResponseListener, EventCallback, AdListener, AdCallback,
        CriticalSection, StoreFunction, ActionCallback, Deferred.DeferredHandler, Continuation,
        android.widget.RatingBar.OnRatingBarChangeListener {

    /**
     * Selects the branch in a(), apply(), onSkuDetailsResult(), onConsumeResponse(), execute() and
     * then(); the other callbacks ignore it. Kinds that match no case fall to each method's
     * default branch, so the kind must agree with the target type that branch casts to.
     */
    public final int kind;
    /**
     * The object each callback acts on. Nothing checks its type when it is stored; every method
     * casts it on entry.
     */
    public final Object target;

    /** Kind 11: the star rating of the rate-on-exit sheet. */
    @Override
    public void onRatingChanged(android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
        app.player.RateExitSheet sheet = (app.player.RateExitSheet) target;
        sheet.rating = rating;
        // The rating is stored before updateUi() runs, so the refreshed sheet reads the new value.
        sheet.updateUi();
    }

    /**
     * Stores the pair without validation. Pairing a kind with a target of another type is only
     * detected by the cast inside the callback that eventually runs.
     */
    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 9 finishes splash start-up; every other kind treats target as an AdController.
     */
    @Override
    public void a() {
        switch (kind) {
            case 9: {
                SplashActivity act = (SplashActivity) target;
                {
                    try {
                        // The flag is set before navigateIfReady() so that it sees it. Any exception
                        // is printed and swallowed, leaving the flag set.
                        act.initDone = true;
                        act.navigateIfReady();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            default: {
                AdController dlg = (AdController) target;
                {
                    // Posting to the main looper runs the step on the UI thread whatever thread
                    // called a(), and only after a 500 ms delay.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new AdControllerRunnable(dlg, 1),
                            500
                    );
                }
                break;
            }
        }
    }

    /**
     * Kind 16 performs one HTTP exchange for a BackendRequest; any other kind folds cursor rows
     * into the target map. Every throwable, checked ones such as IOException included, leaves
     * through rethrow() unwrapped.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 16: {
                    TransportBackend backend = (TransportBackend) target;
                    {
                        BackendRequest request = (BackendRequest) input;
                        URL url = request.url;
                        // Level 4 is Log.INFO; checking isLoggable first skips the String.format
                        // work when that level is off.
                        final String tag2 = "TRuntime.".concat("CctTransportBackend");
                        if (Log.isLoggable(tag2, 4)) {
                            Log.i(tag2, String.format("Making request to: %s", url));
                        }
                        // Connect timeout is fixed at 30000 ms, while the read timeout comes from
                        // the backend, so only the latter is tunable per backend.
                        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(backend.readTimeout);
                        connection.setDoOutput(true);
                        // Redirects are not followed automatically; the 301/302/307 branch below
                        // returns the Location URL inside the response instead.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        String heartBeatString = "datatransport/%s android/";
                        connection.setRequestProperty(
                                "User-Agent",
                                String.format(heartBeatString, "3.1.9"));
                        // These headers describe the body written below, which passes through a
                        // GZIPOutputStream, and ask the server to gzip its reply.
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        String apiKey = request.apiKey;
                        // The key header is sent only when the request carries one; a null key
                        // simply omits it.
                        if (apiKey != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }

                        String logTag;
                        // Closing the resources in reverse order lets the gzip stream write its
                        // trailer before the connection stream closes, so the whole body is sent
                        // before getResponseCode() reads the status.
                        try (OutputStream out = connection.getOutputStream();
                             OutputStream os = new GZIPOutputStream(out)) {
                            backend.encoder.encode(request.body,
                                    new BufferedWriter(new OutputStreamWriter(os)));
                        } catch (ConnectException | UnknownHostException connectException) {
                            // Connection failures become a 500 response and encoding or other
                            // write failures a 400, both with no redirect URL and zero wait,
                            // returned rather than thrown. ConnectException and
                            // UnknownHostException must be caught first because they are
                            // subclasses of IOException.
                            logTag = "CctTransportBackend";
                            ViewUtils.error(
                                    logTag,
                                    "Couldn't open connection, returning with 500",
                                    connectException);
                            return new BackendResponse(500, null, 0);
                        } catch (EncodingException | IOException serializationException) {
                            logTag = "CctTransportBackend";
                            ViewUtils.error(
                                    logTag,
                                    "Couldn't encode request, returning with 400",
                                    serializationException);
                            return new BackendResponse(
                                    400, null, 0);

                        }

                        // This call completes the request and reads the status; an IOException
                        // here is not caught locally and reaches the outer handler.
                        int responseCode = connection.getResponseCode();
                        Integer integer = responseCode;

                        final String tag3 = "TRuntime.".concat("CctTransportBackend");

                        if (Log.isLoggable(tag3, 4)) {
                            Log.i(tag3, String.format("Status Code: %d", integer));
                        }
                        ViewUtils.debug(
                                "CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                        ViewUtils.debug(
                                "CctTransportBackend",
                                "Content-Encoding: %s",
                                connection.getHeaderField("Content-Encoding"));

                        // Only these three codes count as redirects; the Location header is parsed
                        // into the response's URL, while other 3xx codes fall to the non-200
                        // branch.
                        if (responseCode == 302
                                || responseCode == 301
                                || responseCode == 307) {
                            String headerField = connection.getHeaderField("Location");
                            return new BackendResponse(
                                    responseCode, new URL(headerField), 0);
                        }

                        // Any other non-200 status is returned with its code and no body is read.
                        if (responseCode != 200) {
                            return new BackendResponse(
                                    responseCode, null, 0);
                        }

                        try (InputStream inputStream = connection.getInputStream()) {
                            String headerField = connection.getHeaderField("Content-Encoding");
                            InputStream stream;
                            // The body is decompressed only when the server says gzip; with the
                            // literal on the left, a missing header compares false instead of
                            // throwing.
                            if ("gzip".equals(headerField)) {
                                stream = new GZIPInputStream(inputStream);
                            } else {
                                stream = inputStream;
                            }

                            try (InputStream responseStream = stream) {
                                BufferedReader reader =
                                        new BufferedReader(
                                                new InputStreamReader(responseStream));
                                // The parsed nextRequestMillis becomes the response's wait time;
                                // for example a 200 reply carrying 60000 yields
                                // BackendResponse(200, null, 60000).
                                JsonReader jsonReader = JsonReader.parse(reader);
                                long waitMillis = jsonReader.nextRequestMillis;
                                BackendResponse response =
                                        new BackendResponse(responseCode, null, waitMillis);
                                return response;
                            }
                        }
                    }
                }
                // Target is a map from id to a set of MetadataEntry; the cursor supplies the id in
                // column 0 and the two entry strings in columns 1 and 2.
                default: {
                    Map<Long, Set<MetadataEntry>> cache2 = (Map<Long, Set<MetadataEntry>>) target;
                    Cursor cursor = (Cursor) input;
                    {
                        while (cursor.moveToNext()) {
                            long targetId = cursor.getLong(0);
                            // A set is created the first time an id appears; rows (5,a,x),
                            // (5,b,y), (7,a,z) leave id 5 with two entries and id 7 with one.
                            Set<MetadataEntry> cache = cache2.get(targetId);
                            if (cache == null) {
                                cache = new HashSet<>();
                                cache2.put(targetId, cache);
                            }
                            cache.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                        }
                        // The result is delivered by mutating the target map, so null is returned.
                        return null;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Returned only to satisfy the compiler; rethrow() itself throws the original
            // throwable.
            throw rethrow(thrown);
        }
    }

    /**
     * Ignores kind and treats target as w3_2, whose H field is cast to ProVersionActivity.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        w3_2 inst = (w3_2) target;
        {
            // Any response code other than 0 leaves the subscription preference unchanged and
            // posts nothing.
            if (billingResult.responseCode == 0) {
                // Any returned purchase sets the preference to true and runs restore mode 0; an
                // empty list sets it to false and runs mode 1, both on the UI thread of the H
                // activity.
                if (list.size() > 0) {
                    MyApplication.instance.preferences.setBoolean("pref_subscription_status", true);
                    ((ProVersionActivity) inst.H).runOnUiThread(new PurchaseRestoreRunnable(inst, 0));
                } else {
                    MyApplication.instance.preferences.setBoolean("pref_subscription_status", false);
                    ((ProVersionActivity) inst.H).runOnUiThread(new PurchaseRestoreRunnable(inst, 1));
                }
            }
            return;
        }
    }

    /**
     * Reads event.G twice as a bt, once through a() for the amount and once through b() for the
     * type; a null G leaves amount 0 and type null.
     */
    @Override
    public void c(wz event) {
        RewardAdCallback adCallback = (RewardAdCallback) target;
        {
            int amount = 0;
            bt amountItem = (bt) event.G;
            if (amountItem != null) {
                try {
                    // Keeps the RemoteException handler valid for the compiler.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    amount = amountItem.a();
                } catch (RemoteException xe) {
                    ErrorLogger.log("Could not forward getAmount to RewardItem", xe);
                }
            }

            bt typeItem = (bt) event.G;
            String type = null;
            if (typeItem != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    type = typeItem.b();
                } catch (RemoteException xe) {
                    ErrorLogger.log("Could not forward getType to RewardItem", xe);
                }
            }
            Log.d("TAG", "OnUserEarnedReward : " + amount + " " + type);
            // The flag is set even when both reads were skipped or failed, so earning the reward
            // depends only on this callback firing.
            adCallback.activity.rewardEarned = true;
            return;
        }
    }

    /**
     * Kinds 4 and 7 run the same steps against different listener types; any other kind uses a
     * BillingStateListener.
     */
    public void onSkuDetailsResult(BillingResult billingResult, List list) {
        switch (this.kind) {
            case 4: {
                final BillingPurchaseListener target = (BillingPurchaseListener) this.target;

                int responseCode = billingResult.responseCode;
                // Only a zero code with a non-empty list changes anything. The list is stored on
                // the activity first, and the loop bound reads that same list back.
                if (responseCode == 0 && !list.isEmpty()) {
                    target.activity.purchases = list;
                    for (int i = 0; i < target.activity.purchases.size(); i++) {
                        SkuDetails skuDetails = (SkuDetails) list.get(i);
                        // Entries are matched case-insensitively on productId; when several match,
                        // the last one's price wins.
                        if ("dream_interpretation".equalsIgnoreCase(
                                skuDetails.b.optString("productId"))) {

                            // The label is built as "Ask Dream @ " plus the price, for example a
                            // price of $2.99 gives "Ask Dream @ $2.99", and is passed through
                            // Html.fromHtml, so markup in it is rendered.
                            String price = skuDetails.b.optString("price");
                            String text_subscribe = "Ask Dream @ " + price;
                            Log.d("AskDream", "onBillingSetupFinished: " + text_subscribe);
                            target.activity.subscribeButton
                                    .setText(Html.fromHtml(text_subscribe, Html.FROM_HTML_MODE_LEGACY));
                            // priceText is read back from the button after rendering, so it holds
                            // the displayed plain text rather than the raw label string.
                            target.activity.priceText = target.activity.subscribeButton.getText().toString();
                        }
                    }
                }
                break;
            }

            case 7: {
                final PurchaseQueryListener target = (PurchaseQueryListener) this.target;

                int responseCode = billingResult.responseCode;
                if (responseCode == 0 && !list.isEmpty()) {
                    target.activity.purchases = list;
                    for (int i = 0; i < target.activity.purchases.size(); i++) {
                        SkuDetails skuDetails = (SkuDetails) list.get(i);
                        if ("dream_interpretation".equalsIgnoreCase(
                                skuDetails.b.optString("productId"))) {

                            String price = skuDetails.b.optString("price");
                            String text_subscribe = "Ask Dream @ " + price;
                            Log.d("AskDream", "onBillingSetupFinished: " + text_subscribe);
                            target.activity.subscribeButton
                                    .setText(Html.fromHtml(text_subscribe, Html.FROM_HTML_MODE_LEGACY));
                            target.activity.priceText = target.activity.subscribeButton.getText().toString();
                        }
                    }
                }
                break;
            }

            default: {
                BillingStateListener listener = (BillingStateListener) target;
                {
                    int responseCode = billingResult.responseCode;
                    // Unlike kinds 4 and 7, this marks a purchase in progress before scanning. It
                    // sets btnSkip and records no price text.
                    if (responseCode == 0) {
                        // An empty list after a zero code leaves the activity untouched, so
                        // isInAppPurchaseFlowStarted stays as it was.
                        if (!list.isEmpty()) {

                            listener.activity.isInAppPurchaseFlowStarted = true;
                            listener.activity.productDetails = list;
                            for (int i = 0; i < listener.activity.productDetails.size(); i++) {
                                SkuDetails skuDetails = (SkuDetails) list.get(i);
                                if ("dream_interpretation".equalsIgnoreCase(
                                        skuDetails.b.optString("productId"))) {

                                    String price = skuDetails.b.optString("price");
                                    String text_subscribe = "Ask Dream @ " + price;
                                    listener.activity.btnSkip
                                            .setText(Html.fromHtml(text_subscribe,
                                                    Html.FROM_HTML_MODE_LEGACY));
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Kind 3 targets GeneralDreamErrorActivity and any other kind GeneralDreamMeaningActivity;
     * both branches run identical logic.
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult) {
        switch (this.kind) {
            case 3: {
                GeneralDreamErrorActivity activity = (GeneralDreamErrorActivity) target;
                {
                    // The order id is saved before the result is checked, so it is recorded even
                    // when the consume failed.
                    MyApplication.instance.preferences.setString("generated_order_id", activity.orderId);
                    if (billingResult.responseCode == 0) {
                        // flagU on the application instance guards this block: only a response
                        // that finds it false acts, and it stays true afterwards, so later
                        // responses do nothing while it remains set.
                        if (MyApplication.instance.flagU == false) {
                            MyApplication.instance.flagU = true;

                            try {
                                Log.e("InAppPur", "BillingResponseCode.OK" + " " + new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        if (MyApplication.instance.flagU == false) {
                            MyApplication.instance.flagU = true;
                            try {
                                Log.e("InAppPur", "BillingResponseCode Not Ok" + " " + new Date());
                                // On failure the current subscribe-button label is handed to
                                // SubmittedPageActivity under btnSubscribeTxt, and this activity
                                // is finished so it leaves the back stack.
                                Intent intent = new Intent(activity, SubmittedPageActivity.class);
                                intent.putExtra("btnSubscribeTxt", activity.subscribeButton.getText().toString());
                                activity.startActivity(intent);
                                activity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    return;
                }
            }

            default: {
                GeneralDreamMeaningActivity activity = (GeneralDreamMeaningActivity) target;
                {
                    // Same order-id save and flagU guard as kind 3.
                    MyApplication.instance.preferences.setString("generated_order_id", activity.orderId);
                    if (billingResult.responseCode == 0) {
                        if (MyApplication.instance.flagU == false) {
                            MyApplication.instance.flagU = true;

                            try {
                                Log.e("InAppPur", "BillingResponseCode.OK" + " " + new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        if (MyApplication.instance.flagU == false) {
                            MyApplication.instance.flagU = true;
                            try {
                                Log.e("InAppPur", "BillingResponseCode Not Ok" + " " + new Date());
                                Intent intent = new Intent(activity, SubmittedPageActivity.class);
                                intent.putExtra("btnSubscribeTxt", activity.subscribeButton
                                        .getText().toString());
                                activity.startActivity(intent);
                                activity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Kind 17 cleans the store, 18 reads dropped-event metrics, 19 counts events inside the age
     * window, and any other kind schedules uploads at start-up.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 17: {
                UploadJob uploadJob = (UploadJob) this.target;
                // The job's event store must be a LocalEventStore; cleanup task mode 0 runs inside
                // that store's own transaction.
                LocalEventStore l18npList = (LocalEventStore) uploadJob.eventStore;
                l18npList.inTransaction(new StoreCleanupTask(l18npList, 0));
                return null;
            }
            case 18: {
                MetricsStore eventsCount = (MetricsStore) this.target;
                LocalEventStore l18npList = (LocalEventStore) eventsCount;

                MetricsBuilder metricsBuilder = new MetricsBuilder(10);
                // Create an empty map for aggregating LOG_EVENT_DROPPED table contents.
                Map countsMap = new HashMap();
                // Populate map with LOG_EVENT_DROPPED table contents.
                SQLiteDatabase db = l18npList.db();
                // The read runs in an explicit transaction; if the cursor callback throws,
                // setTransactionSuccessful() is skipped, endTransaction() still runs in finally,
                // and the exception leaves execute().
                db.beginTransaction();
                ClientMetrics logEventDroppedCounts1;
                try {
                    ClientMetrics logSourceReason =
                            (ClientMetrics)
                                    LocalEventStore.tryWithCursor(
                                            db.rawQuery(
                                                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                                    new String[0]),
                                            new CursorCallback(
                                                    l18npList, countsMap, metricsBuilder, 4));
                    db.setTransactionSuccessful();
                    logEventDroppedCounts1 = logSourceReason;
                } finally {
                    db.endTransaction();
                }
                // The ClientMetrics built by CursorCallback mode 4 from the map and builder is
                // returned only after the transaction has ended.
                return logEventDroppedCounts1;
            }
            case 19: {
                EventStore eventNumber = (EventStore) this.target;
                LocalEventStore l18npList = (LocalEventStore) eventNumber;
                long epochTimeMillis = ((TimeSource) l18npList.clock).now();
                // The window starts maxEventAgeMillis before now; for example now 90000000 and a
                // maximum age of 86400000 give a start of 3600000.
                long windowStartTime = epochTimeMillis - l18npList.config.maxEventAgeMillis;
                // Count task mode 1 returns an Integer, which is unboxed here and boxed again on
                // return.
                int count = (Integer) l18npList.inTransaction(new StoreCountTask(l18npList, windowStartTime, 1));

                return count;
            }
            default: {
                // inTransaction returns the contexts before the loop starts, so each upload is
                // scheduled after the transaction has finished.
                StartupScheduler initializer = (StartupScheduler) this.target;
                LocalEventStore l18npList = (LocalEventStore) initializer.store;
                // Schedule an upload for every context returned by the store.
                for (TransportContext smallItem : (Iterable<TransportContext>) l18npList.inTransaction(new SplashCallback(18))) {
                    ((UploadScheduler) initializer.scheduler).schedule(smallItem, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Ignores kind and hands the provider to the static a() of the target proxy.
     */
    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }

    /**
     * Ignores kind; the result must be UpdateInfo and the target a MainActivity.
     */
    @Override
    public void onSuccess(Object result) {
        MainActivity act = (MainActivity) target;
        {
            UpdateInfo info = (UpdateInfo) result;
            {
                // Availability must equal 2 and the option must yield a pending intent; type 0 is
                // tried before type 1, so when both qualify only type 0 starts, and when neither
                // does nothing happens.
                if (info.updateAvailability == 2 && info.pendingIntentFor(UpdateOptions.forType(0)) != null) {
                    act.startUpdateFlow(info, 0);
                } else if (info.updateAvailability == 2 && info.pendingIntentFor(UpdateOptions.forType(1)) != null) {
                    act.startUpdateFlow(info, 1);
                }
                return;
            }
        }
    }

    /**
     * Each kind forwards the target and the finished task to a static helper and returns its
     * result; any kind other than 26 to 28 treats target as a Task.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 26:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            case 27:
                return Utils.c((CountDownLatch) this.target, task);
            case 28:
                return Transaction.b((Transaction) this.target, task);
            default:
                return FirebaseRemoteConfig.h((Task) this.target, task);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast occurs at run time and the original throwable
        // propagates unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(...) to end a path.
        throw (T) thrown;
    }
}
