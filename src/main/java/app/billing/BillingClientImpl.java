/*
 * Runs one client session against the Play Store billing service: startConnection binds to the
 * service, the query, consume, acknowledge and launch calls do their work, and endConnection tears
 * everything down. Connection state is an int guarded by stateLock and changed only through
 * setClientState; once it reaches CLOSED it never changes again, so an ended client cannot be
 * started again. The query, consume, acknowledge and launch calls each check isReady and the
 * relevant feature flags before submitting a task to a lazily created thread pool under a timeout.
 * Failures are passed to the caller's listener and also logged, with every event carrying this
 * session's version, package name, session id and mLastSeenType.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.listeners.CallbackAdapter;
import app.listeners.MultiTaskCallback;
import app.purchases.ConsumeParams;
import app.skus.SkuDetailsCallback;
import app.tasks.SkuDetailsCallable;
import app.threads.BillingThreadFactory;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.play_billing.c5_2;
import com.google.android.gms.internal.play_billing.f5_2;
import com.google.android.gms.internal.play_billing.g6_2;
import com.google.android.gms.internal.play_billing.i3_2;
import com.google.android.gms.internal.play_billing.k3_2;
import com.google.android.gms.internal.play_billing.m2_2;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.gms.internal.play_billing.p5_2;
import com.google.android.gms.internal.play_billing.q5_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.android.gms.internal.play_billing.z1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class BillingClientImpl {
    /**
     * The four client states; setClientState and checkClientState treat any value outside 0 to 2
     * as CLOSED.
     */
    private static final int CLIENT_STATE_DISCONNECTED = 0;
    private static final int CLIENT_STATE_CONNECTING = 1;
    private static final int CLIENT_STATE_CONNECTED = 2;
    private static final int CLIENT_STATE_CLOSED = 3;

    /**
     * Bound service handle; isReady needs it non-null, and unbindService sets it back to null.
     */
    public volatile com.google.android.gms.internal.play_billing.c_2 service;
    /**
     * Connection object handed to bindService; it also receives the listener passed to
     * startConnection, and isReady needs it non-null.
     */
    public volatile AdLoadCallback serviceConnection;
    /**
     * Capability flags read by the operations below; each one that is false makes the matching
     * feature fail early with its own response code and event code.
     */
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean pendingPurchasesSupported;
    public boolean isUpgradeDowngradeSupported;
    public boolean offerIdTokenSupported;
    public boolean packageNameSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean pendingSubscriptionsSupported;
    public boolean alternativeUserChoiceSupported;
    public boolean alternativeExternalOfferLinkSupported;
    /**
     * Created on first use by getOrCreateExecutor and shut down and cleared by endConnection; both
     * sides synchronize on this.
     */
    public ExecutorService executorService;
    public volatile z1_2 serviceTask;
    /**
     * Guards mClientState, service and serviceConnection for every check-and-change sequence; Java
     * monitors are reentrant, so methods holding it can still call isReady, setClientState and
     * unbindService.
     */
    public final Object stateLock;
    public volatile int mClientState;
    /**
     * Handler on the main looper, used for main-thread posts and as the fallback when the calling
     * thread has no looper.
     */
    public final Handler mainThreadHandler;
    // Attached to every logged event.
    public int mLastSeenType;
    /**
     * Random for each instance, so each client's events and extras can be told apart from another
     * client's.
     */
    public final Long sessionId;
    public final String versionName;
    public final Context appContext;
    public final EventLogger billingLogger;
    public volatile BroadcastManager broadcastManager;
    public final SupportedFeatures supportedFeatures;
    public boolean alternativeBillingSupported;

    /**
     * Builds a client with no purchases listener; broadcastManager gets a null listener, so
     * launchBillingFlow will return NO_PURCHASES_LISTENER for this instance.
     */
    public BillingClientImpl(SupportedFeatures supportedFeatures, Context context) {
        stateLock = new Object();
        mClientState = CLIENT_STATE_DISCONNECTED;
        mainThreadHandler = new Handler(Looper.getMainLooper());
        mLastSeenType = 0;
        // A fresh Random on each construction; the value is fixed for this client's lifetime.
        this.sessionId = new Random().nextLong();
        this.versionName = readVersionName();
        appContext = context.getApplicationContext();

        // Assembles the shared event info in the builder pattern: each d() call comes before the
        // static setter that writes into the builder's G object, and b() produces the finished
        // value.
        k3_2 eventBuilder = q5_2.t();
        String version = readVersionName();
        eventBuilder.d();
        q5_2.s((q5_2) eventBuilder.G, version);

        String pkgName = this.appContext.getPackageName();
        eventBuilder.d();
        q5_2.r((q5_2) eventBuilder.G, pkgName);

        long sessionId1 = this.sessionId;
        eventBuilder.d();
        q5_2.q((q5_2) eventBuilder.G, sessionId1);

        // Every event logged by this client carries the version, package name and session id.
        q5_2 eventInfo = (q5_2) eventBuilder.b();
        // The logger keeps this info and logClientEvent and logServiceEvent replace it, adding the
        // current mLastSeenType each time.
        this.billingLogger = new android.support.v4.media.k_2(this.appContext, eventInfo);

        o1_2.f("BillingClient", "Billing client should have a valid listener but the provided is null.");
        this.broadcastManager = new BroadcastManager(this.appContext, (PurchasesUpdatedListener) null, this.billingLogger);

        this.supportedFeatures = supportedFeatures;
        this.appContext.getPackageName();
    }

    /**
     * Same setup as the other constructor, but takes a listener for purchase updates and reads the
     * version name only once.
     */
    public BillingClientImpl(SupportedFeatures supportedFeatures, Context context, PurchasesUpdatedListener listener) {
        String versionName = readVersionName();
        stateLock = new Object();
        mClientState = CLIENT_STATE_DISCONNECTED;
        mainThreadHandler = new Handler(Looper.getMainLooper());
        mLastSeenType = 0;
        this.sessionId = new Random().nextLong();
        this.versionName = versionName;
        appContext = context.getApplicationContext();

        k3_2 eventBuilder = q5_2.t();
        eventBuilder.d();
        q5_2.s((q5_2) eventBuilder.G, this.versionName);

        String pkgName = this.appContext.getPackageName();
        eventBuilder.d();
        q5_2.r((q5_2) eventBuilder.G, pkgName);

        long sessionId1 = this.sessionId;
        eventBuilder.d();
        q5_2.q((q5_2) eventBuilder.G, sessionId1);

        q5_2 eventInfo = (q5_2) eventBuilder.b();
        this.billingLogger = new android.support.v4.media.k_2(this.appContext, eventInfo);

        // A null listener is allowed here; the client is still built, but launchBillingFlow will
        // refuse to start.
        if (listener == null) {
            o1_2.f("BillingClient", "Billing client should have a valid listener but the provided is null.");
        }
        // The broadcast manager holds the listener; launchBillingFlow reads it back through
        // broadcastManager.listener.
        this.broadcastManager = new BroadcastManager(this.appContext, listener, this.billingLogger);

        this.supportedFeatures = supportedFeatures;
        this.alternativeBillingSupported = false;
        this.appContext.getPackageName();
    }

    /**
     * Submits callable to executorService and schedules a task that gets the future and runnable
     * on handler, to run before the timeout; returns null when submission throws (for example
     * after shutdownNow rejects new tasks), and each caller treats null as an async failure.
     */
    public static Future submitWithTimeout(
            Callable callable,
            long timeoutMillis,
            Runnable runnable,
            Handler handler,
            ExecutorService executorService) {
        final Future future;
        try {
            // A rejected or failed submit is caught here so no exception reaches the caller.
            future = executorService.submit(callable);
        } catch (Exception e) {
            o1_2.g("BillingClient", "Async task throws exception!", e);
            return null;
        }

        // Timeout handling is scheduled slightly before the deadline.
        long delay = (long) (timeoutMillis * 0.95);
        handler.postDelayed(new android.support.v4.media.g_2(future, runnable, 14), delay);

        return future;
    }

    /**
     * Reads VERSION_NAME by reflection from the ktx BuildConfig class; any failure, such as a
     * missing class or field, returns the fixed fallback string.
     */
    public static String readVersionName() {
        try {
            return (String) Class.forName("com.android.billingclient.ktx.BuildConfig").getField("VERSION_NAME").get(null);
        } catch (Exception e) {
            return "7.1.1";
        }
    }

    /**
     * Wraps an error event with an extra service message; any Throwable from building or sending
     * it is caught so logging never breaks the billing call.
     */
    public final void logErrorEvent(final int clientEventCode, final int billingResponseSource,
                                    final BillingResult result, final String serviceErrorMessage) {
        try {
            logClientEvent(LogEventFactory.createClientErrorEvent(
                    clientEventCode,
                    billingResponseSource,
                    result,
                    serviceErrorMessage));
        } catch (Throwable t) {
            o1_2.g("BillingClient", "Unable to log.", t);
        }
    }

    /**
     * Thread.interrupted also clears the interrupt flag; an interrupted caller gets no main-thread
     * post at all.
     */
    public final void postToMainThread(final BillingResult result) {
        if (Thread.interrupted()) {
            return;
        }
        // The posted task carries this client and the result to the main thread, apart from the
        // value the caller gets back.
        mainThreadHandler.post(new android.support.v4.media.g_2(this, result, 16));
    }

    /**
     * Fails fast in a fixed order (not ready, empty purchase token, pendingPurchasesSupported
     * false), each case logging its own event code with source 3 and reporting once through the
     * listener; otherwise the work runs on the executor with a 30 s timeout.
     */
    public void consumePurchaseAsync(final ConsumeParams consumeParams, final CallbackAdapter consumeResponseListener) {
        if (!isReady()) {
            final BillingResult billingResult = BillingResponseCode.SERVICE_DISCONNECTED;
            logEvent(2, 3, billingResult);
            consumeResponseListener.onResult(billingResult);
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing token is rejected the same way
        // as an empty one.
        if (TextUtils.isEmpty(consumeParams.purchaseToken)) {
            o1_2.f("BillingClient", "Please provide a valid purchase token.");
            final BillingResult billingResult = BillingResponseCode.INVALID_PURCHASE_TOKEN;
            logEvent(26, 3, billingResult);
            consumeResponseListener.onResult(billingResult);
            return;
        }
        if (!pendingPurchasesSupported) {
            final BillingResult billingResult = BillingResponseCode.API_VERSION_NOT_V9;
            logEvent(27, 3, billingResult);
            consumeResponseListener.onResult(billingResult);
            return;
        }
        // BillingCallable mode 5 does the background work; the g_2 task with mode 17 is what runs
        // at the timeout on the callback handler.
        if (submitWithTimeout(new BillingCallable(this, consumeResponseListener, consumeParams, 5), 30000L,
                new android.support.v4.media.g_2(this, consumeResponseListener, 17),
                getCallbackHandler(), getOrCreateExecutor()) == null) {
            // Submission failed, so the result depends on state: a closed or disconnected client
            // gets SERVICE_DISCONNECTED, any other state INTERNAL_ERROR.
            final BillingResult billingResult = checkClientState();
            logEvent(25, 3, billingResult);
            consumeResponseListener.onResult(billingResult);
        }
    }

    /**
     * Same readiness and submit pattern as consumePurchaseAsync but with source 4 and no token or
     * feature checks; the f_2 task is the timeout action and BillingCallable mode 0 is the work.
     */
    public void acknowledgePurchase(
            final ConsumeResponseListener listener,
            final ConsumeParams acknowledgeParams) {
        if (!isReady()) {
            final BillingResult billingResult = BillingResponseCode.SERVICE_DISCONNECTED;
            logEvent(2, 4, billingResult);
            String purchaseToken = acknowledgeParams.purchaseToken;
            listener.onConsumeResponse(billingResult);
            return;
        }
        android.support.v4.media.f_2 flowTask = new android.support.v4.media.f_2(this, listener, acknowledgeParams, 9, 0);
        if (submitWithTimeout(new BillingCallable(this, acknowledgeParams, listener, 0),
                30000L,
                flowTask,
                getCallbackHandler(),
                getOrCreateExecutor()) == null) {
            final BillingResult billingResult = checkClientState();
            logEvent(25, 4, billingResult);
            String purchaseToken = acknowledgeParams.purchaseToken;
            listener.onConsumeResponse(billingResult);
        }
    }

    /**
     * Logs service event 12 first, then under stateLock unregisters both receivers, unbinds and
     * shuts down the executor, each in its own try so one failure does not skip the later steps.
     */
    public void endConnection() {
        try {
            logServiceEvent(LogEventFactory.createServiceEvent(12));
        } catch (Throwable t) {
            o1_2.g("BillingClient", "Unable to log.", t);
        }
        synchronized (stateLock) {
            try {
                // Both receivers are unregistered with the same stored context that the broadcast
                // manager holds.
                if (this.broadcastManager != null) {
                    BroadcastManager broadcastManager = this.broadcastManager;
                    PurchasesReceiver receiver = (PurchasesReceiver) broadcastManager.receiver;
                    Object context = broadcastManager.context;
                    receiver.unregister((Context) context);
                    ((PurchasesReceiver) broadcastManager.secondaryReceiver).unregister((Context) context);
                }
            } catch (Throwable t) {
                o1_2.g(
                        "BillingClient",
                        "There was an exception while shutting down broadcast manager while ending connection!",
                        t);
            }

            try {
                o1_2.e("BillingClient", "Unbinding from service.");
                unbindService();
            } catch (Throwable t) {
                o1_2.g(
                        "BillingClient",
                        "There was an exception while unbinding from the service while ending connection!",
                        t);
            }

            try {
                // Synchronizes on this to match getOrCreateExecutor, so a concurrent call cannot
                // get an executor that is being shut down here.
                synchronized (this) {
                    if (executorService != null) {
                        // shutdownNow interrupts running tasks; clearing the fields lets a later
                        // getOrCreateExecutor build a fresh pool.
                        executorService.shutdownNow();
                        executorService = null;
                        serviceTask = null;
                    }
                }
            } catch (Throwable t) {
                o1_2.g(
                        "BillingClient",
                        "There was an exception while shutting down the executor service while ending connection!",
                        t);
            } finally {
                // In finally so the client ends up CLOSED even if shutdown throws; after this
                // setClientState ignores every later change and startConnection refuses to
                // reconnect.
                setClientState(CLIENT_STATE_CLOSED);
            }
        }
    }

    /**
     * True only while the state is CONNECTED and both the service handle and the connection are
     * set; unbindService clearing either one is enough to make it false.
     */
    public final boolean isReady() {
        synchronized (stateLock) {
            return mClientState == CLIENT_STATE_CONNECTED
                    && service != null
                    && serviceConnection != null;
        }
    }

    /**
     * Checks run in order (listener, readiness, subscriptions, extra params, multi-item, product
     * details, params.validate, offer id token), each failure logged with source 2, posted to the
     * main thread and returned. On success the work is submitted, the buy-intent bundle is awaited
     * for 5 s, and a proxy activity is started with its BUY_INTENT.
     */
    public BillingResult launchBillingFlow(Activity activity, final BillingFlowParams params) {
        if (broadcastManager == null || broadcastManager.listener == null) {
            // A purchases listener is required to deliver the flow's result.
            BillingResult result = BillingResponseCode.NO_PURCHASES_LISTENER;
            logEvent(12, 2, result);
            return result;
        }
        if (!isReady()) {
            final BillingResult billingResult = BillingResponseCode.SERVICE_DISCONNECTED;
            logEvent(2, 2, billingResult);
            postToMainThread(billingResult);
            return billingResult;
        }

        // The SKU list is copied into a new ArrayList; the product list is used directly, and only
        // the first entry of each is read here.
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.addAll(params.skuDetailsList);
        com.google.android.gms.internal.play_billing.c0_2 productDetailsParamsList = params.productDetailsParamsList;
        Iterator skuIterator = skuDetailsList.iterator();
        SkuDetails firstSkuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
        Iterator productIterator = productDetailsParamsList.iterator();
        ProductDetailsParams firstProductParams =
                (ProductDetailsParams) (productIterator.hasNext() ? productIterator.next() : null);
        String productId;
        String productType;
        // Takes id and type from the first SkuDetails, otherwise from the first product; params
        // must hold at least one of the two, or firstProductParams is null here.
        if (firstSkuDetails != null) {
            productId = firstSkuDetails.b.optString("productId");
            productType = firstSkuDetails.getType();
        } else {
            ProductDetails productDetails = firstProductParams.productDetails;
            productId = productDetails.productId;
            productType = productDetails.productType;
        }

        // For example a first item of type "subs" on a client without subscriptionsSupported is
        // rejected here, before any extras are built.
        if (productType.equals("subs") && !subscriptionsSupported) {
            o1_2.f("BillingClient", "Current client doesn't support subscriptions.");
            final BillingResult billingResult = BillingResponseCode.SUBSCRIPTIONS_NOT_SUPPORTED;
            logEvent(9, 2, billingResult);
            postToMainThread(billingResult);
            return billingResult;
        }

        // Any caller-supplied extra (account or profile id, external transaction id, non-zero
        // proration mode, a product matching FlowPredicate(0), VR flow or personalized offer)
        // needs extraParamsSupported, or the flow fails with EXTRA_PARAMS_NOT_SUPPORTED.
        if ((params.accountId != null || params.obfuscatedProfileId != null
                || params.subscriptionUpdateParams.originalExternalTransactionId != null
                || params.subscriptionUpdateParams.prorationMode != 0
                || params.productDetailsParamsList.stream().anyMatch(new FlowPredicate(0))
                || params.vrPurchaseFlow || params.offerPersonalized)
                && !extraParamsSupported) {
            o1_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
            final BillingResult billingResult = BillingResponseCode.EXTRA_PARAMS_NOT_SUPPORTED;
            logEvent(18, 2, billingResult);
            postToMainThread(billingResult);
            return billingResult;
        }

        // Only the SKU list count is checked here; two or more SkuDetails need multiItemSupported.
        if (skuDetailsList.size() > 1 && !multiItemSupported) {
            o1_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
            final BillingResult billingResult = BillingResponseCode.MULTI_ITEM_NOT_SUPPORTED;
            logEvent(19, 2, billingResult);
            postToMainThread(billingResult);
            return billingResult;
        }

        if (!productDetailsParamsList.isEmpty() && !productDetailsSupported) {
            o1_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
            final BillingResult billingResult = BillingResponseCode.PRODUCT_DETAILS_NOT_SUPPORTED;
            logEvent(20, 2, billingResult);
            postToMainThread(billingResult);
            return billingResult;
        }
        // Compared by reference to the shared OK instance, so validate must return that exact
        // object to pass.
        BillingResult validationResult = params.validate();
        if (validationResult != BillingResponseCode.OK) {
            logEvent(120, 2, validationResult);
            postToMainThread(validationResult);
            return validationResult;
        }

        Future futureBundle;
        // With extraParamsSupported the flow sends a full extras bundle through
        // LaunchFlowCallable; without it the else branch sends only product id and type through
        // BillingCallable mode 4.
        if (extraParamsSupported) {
            boolean pendingPurchases = this.pendingPurchasesSupported;
            boolean pendingSubscriptions = this.pendingSubscriptionsSupported;
            boolean oneTimePendingEnabled = supportedFeatures.pendingPurchasesEnabled;
            boolean subscriptionPendingEnabled = supportedFeatures.pendingSubscriptionsEnabled;
            boolean alternativeBilling = this.alternativeBillingSupported;
            String packageName = appContext.getPackageName();

            Bundle extraParams = new Bundle();
            // Passes the version name and session id to be written into the bundle first.
            o1_2.b(extraParams, versionName, sessionId);

            // Zero means no proration mode, so the key is left out.
            int prorationMode = params.subscriptionUpdateParams.prorationMode;
            if (prorationMode != 0) {
                extraParams.putInt("prorationMode", prorationMode);
            }
            if (!TextUtils.isEmpty(params.accountId)) {
                extraParams.putString("accountId", params.accountId);
            }
            if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                extraParams.putString("obfuscatedProfileId", params.obfuscatedProfileId);
            }
            if (params.offerPersonalized) {
                extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
            }
            if (!TextUtils.isEmpty(null)) {
                extraParams.putStringArrayList("skusToReplace",
                        new ArrayList<>(Arrays.asList(new String[]{null})));
            }
            if (!TextUtils.isEmpty(params.subscriptionUpdateParams.oldPurchaseToken)) {
                extraParams.putString("oldSkuPurchaseToken", params.subscriptionUpdateParams.oldPurchaseToken);
            }
            if (!TextUtils.isEmpty(null)) {
                extraParams.putString("oldSkuPurchaseId", null);
            }
            if (!TextUtils.isEmpty(params.subscriptionUpdateParams.originalExternalTransactionId)) {
                extraParams.putString("originalExternalTransactionId",
                        params.subscriptionUpdateParams.originalExternalTransactionId);
            }
            if (!TextUtils.isEmpty(null)) {
                extraParams.putString("paymentsPurchaseParams", null);
            }
            // Each pending flag needs both the service capability and the caller's feature setting
            // to be true.
            if (pendingPurchases && oneTimePendingEnabled) {
                extraParams.putBoolean("enablePendingPurchases", true);
            }
            if (pendingSubscriptions && subscriptionPendingEnabled) {
                extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
            }
            if (alternativeBilling) {
                extraParams.putBoolean("enableAlternativeBilling", true);
            }

            // Only products that match FlowPredicate(2) are mapped with the package name and
            // packed as one byte array under a single key.
            if (params.productDetailsParamsList.stream().anyMatch(new FlowPredicate(1))) {
                k3_2 replacementParamsBuilder = m2_2.p();
                Iterable replacementParams = (Iterable) params.productDetailsParamsList.stream()
                        .filter(new FlowPredicate(2))
                        .map(new com.google.android.gms.internal.play_billing.s_2(packageName))
                        .collect(com.google.android.gms.internal.play_billing.p_2.a);
                replacementParamsBuilder.d();
                m2_2.q((m2_2) replacementParamsBuilder.G, replacementParams);
                extraParams.putByteArray("subscriptionProductReplacementParamsList",
                        ((m2_2) replacementParamsBuilder.b()).b());
            }

            // SKU path: each per-SKU list gets one entry for every SKU, empty strings or 0
            // included, so positions line up across lists; a list goes into the bundle only when
            // at least one entry is set.
            if (!skuDetailsList.isEmpty()) {
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> skuOfferIdList = new ArrayList<>();
                ArrayList<Integer> skuOfferTypeList = new ArrayList<>();
                ArrayList<String> skuPackedDocidList = new ArrayList<>();
                boolean hasOfferIdToken = false;
                boolean hasOfferId = false;
                boolean hasOfferType = false;
                boolean hasPackedDocid = false;

                for (SkuDetails skuDetail : skuDetailsList) {
                    // org.json optString returns "" for a missing key, so a SKU without a token is
                    // skipped rather than stored as null.
                    if (!skuDetail.b.optString("skuDetailsToken").isEmpty()) {
                        skuDetailsTokens.add(skuDetail.b.optString("skuDetailsToken"));
                    }
                    JSONObject jsonObject = skuDetail.b;
                    String offerIdToken = jsonObject.optString("offerIdToken");
                    // Falls back to the snake_case key when the camelCase one is missing or empty.
                    if (offerIdToken.isEmpty()) {
                        offerIdToken = jsonObject.optString("offer_id_token");
                    }
                    String offerId = skuDetail.b.optString("offer_id");
                    // optInt gives 0 for a missing key, and 0 does not mark hasOfferType; e.g.
                    // types [0, 2] set the flag and send both values.
                    int offerType = skuDetail.b.optInt("offer_type");
                    String packedDocid = skuDetail.b.optString("serializedDocid");
                    // For example SKUs A with no offer id and B with "x" produce SKU_OFFER_ID_LIST
                    // ["", "x"], keeping B's value at index 1.
                    offerIdTokens.add(offerIdToken);
                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                    skuOfferIdList.add(offerId);
                    hasOfferId |= !TextUtils.isEmpty(offerId);
                    skuOfferTypeList.add(offerType);
                    hasOfferType |= offerType != 0;
                    hasPackedDocid |= !TextUtils.isEmpty(packedDocid);
                    skuPackedDocidList.add(packedDocid);
                }
                if (!skuDetailsTokens.isEmpty()) {
                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (hasOfferIdToken) {
                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                }
                if (hasOfferId) {
                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIdList);
                }
                if (hasOfferType) {
                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypeList);
                }
                if (hasPackedDocid) {
                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skuPackedDocidList);
                }
                // The first SKU is the main item; the rest go out as additional ones, so three
                // SKUs A, B, C send additionalSkus [B, C] with their types in the same order.
                if (skuDetailsList.size() > 1) {
                    ArrayList<String> additionalSkusList = new ArrayList<>(skuDetailsList.size() - 1);
                    ArrayList<String> additionalSkusTypeList = new ArrayList<>(skuDetailsList.size() - 1);
                    for (int i = 1; i < skuDetailsList.size(); i++) {
                        SkuDetails skuDetail = skuDetailsList.get(i);
                        additionalSkusList.add(skuDetail.b.optString("productId"));
                        additionalSkusTypeList.add(skuDetail.getType());
                    }
                    extraParams.putStringArrayList("additionalSkus", additionalSkusList);
                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkusTypeList);
                }
            } else {
                // Product path: capacity is one less than the list size because the first product
                // is the main item and is never added to the additional lists.
                ArrayList<String> additionalSkusList = new ArrayList<>(productDetailsParamsList.size() - 1);
                ArrayList<String> additionalSkusTypeList = new ArrayList<>(productDetailsParamsList.size() - 1);
                ArrayList<String> detailsTokens = new ArrayList<>();
                ArrayList<String> offerTokens = new ArrayList<>();
                ArrayList<String> serializedDocids = new ArrayList<>();
                ArrayList<Integer> autoPayThresholds = new ArrayList<>();
                for (int i = 0; i < productDetailsParamsList.size(); i++) {
                    ProductDetailsParams detailsParams = (ProductDetailsParams) productDetailsParamsList.get(i);
                    ProductDetails productDetails = detailsParams.productDetails;
                    if (!productDetails.detailsToken.isEmpty()) {
                        detailsTokens.add(productDetails.detailsToken);
                    }
                    // Each product adds its offer token, null included, so this list always has
                    // one entry per product.
                    offerTokens.add(detailsParams.offerToken);
                    // The first offer with a serialized docid takes precedence over the product's own.
                    String serializedDocid = productDetails.serializedDocid;
                    ArrayList offerDetailsList = productDetails.subscriptionOfferDetails;
                    if (offerDetailsList != null && !offerDetailsList.isEmpty()) {
                        Iterator offerIterator = productDetails.subscriptionOfferDetails.iterator();
                        while (offerIterator.hasNext()) {
                            SubscriptionOfferDetails offerDetails = (SubscriptionOfferDetails) offerIterator.next();
                            if (!TextUtils.isEmpty(offerDetails.serializedDocid)) {
                                serializedDocid = offerDetails.serializedDocid;
                                break;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(serializedDocid)) {
                        serializedDocids.add(serializedDocid);
                    }
                    // Products after the first are sent as additional ones; for [P0, P1, P2]
                    // additionalSkus is [P1, P2].
                    if (i > 0) {
                        additionalSkusList.add(((ProductDetailsParams) productDetailsParamsList.get(i)).productDetails.productId);
                        additionalSkusTypeList.add(((ProductDetailsParams) productDetailsParamsList.get(i)).productDetails.productType);
                    }
                }
                // Put without any condition, so every product-details purchase reaches the offer
                // id token check below.
                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                extraParams.putIntegerArrayList("AUTO_PAY_BALANCE_THRESHOLD_LIST", autoPayThresholds);
                if (!detailsTokens.isEmpty()) {
                    extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                }
                if (!serializedDocids.isEmpty()) {
                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                }
                if (!additionalSkusList.isEmpty()) {
                    extraParams.putStringArrayList("additionalSkus", additionalSkusList);
                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkusTypeList);
                }
            }

            // The offer token list needs offerIdTokenSupported; in the SKU path it is only present
            // when some SKU has a token.
            if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !offerIdTokenSupported) {
                final BillingResult billingResult = BillingResponseCode.OFFER_ID_TOKEN_NOT_SUPPORTED;
                logEvent(21, 2, billingResult);
                postToMainThread(billingResult);
                return billingResult;
            }

            boolean hasSkuPackageName;
            // The first SkuDetails' "packageName" wins; otherwise the first product's package name
            // is used; hasSkuPackageName records whether either was found, for the version choice
            // below.
            if (firstSkuDetails != null && !TextUtils.isEmpty(firstSkuDetails.b.optString("packageName"))) {
                extraParams.putString("skuPackageName", firstSkuDetails.b.optString("packageName"));
                hasSkuPackageName = true;
            } else if (firstProductParams == null
                    || TextUtils.isEmpty(firstProductParams.productDetails.getPackageName())) {
                hasSkuPackageName = false;
            } else {
                extraParams.putString("skuPackageName", firstProductParams.productDetails.getPackageName());
                hasSkuPackageName = true;
            }
            if (!TextUtils.isEmpty(null)) {
                extraParams.putString("accountName", null);
            }

            // A null activity intent is only reported; the flow goes on without proxy details.
            Intent activityIntent = activity.getIntent();
            if (activityIntent == null) {
                o1_2.f("BillingClient", "Activity's intent is null.");
            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                extraParams.putString("proxyPackage", proxyPackage);
                try {
                    extraParams.putString("proxyPackageVersion",
                            appContext.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    extraParams.putString("proxyPackageVersion", "package not found");
                }
            }

            // Pick the billing API version that supports the requested features.
            int apiVersion = productDetailsSupported && !productDetailsParamsList.isEmpty() ? 17
                    : packageNameSupported && hasSkuPackageName ? 15
                    : pendingPurchasesSupported ? 9 : 6;
            futureBundle = submitWithTimeout(
                    new LaunchFlowCallable(this, apiVersion, productId, productType, params, extraParams),
                    5000L, null, mainThreadHandler, getOrCreateExecutor());
        } else {
            futureBundle = submitWithTimeout(new BillingCallable(this, productId, productType, 4),
                    5000L, null, mainThreadHandler, getOrCreateExecutor());
        }

        try {
            if (futureBundle == null) {
                BillingResult billingResult = BillingResponseCode.ASYNC_TASK_FAILED;
                logEvent(25, 2, billingResult);
                postToMainThread(billingResult);
                return billingResult;
            }

            // Blocks the calling thread for up to 5 s; a timeout or cancelled task goes to the
            // timeout catch, any other failure to the general one.
            Bundle buyIntentBundle = (Bundle) futureBundle.get(5000L, TimeUnit.MILLISECONDS);
            // A non-zero code from the bundle means the service refused; the bundle's debug
            // message goes into the result.
            int responseCode = o1_2.a(buyIntentBundle, "BillingClient");
            String debugMessage = o1_2.d(buyIntentBundle, "BillingClient");

            if (responseCode != 0) {
                o1_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                BillingResult billingResult = BillingResponseCode.create(responseCode, debugMessage);
                int errorEventLogCode = 1;
                if (buyIntentBundle != null) {
                    try {
                        // LOG_REASON, when it is an Integer, is mapped through i3_2.h0 into the
                        // event code; any other type is only reported and the default stays.
                        Object errorLogEventCode = buyIntentBundle.get("LOG_REASON");
                        if (errorLogEventCode != null) {
                            if (errorLogEventCode instanceof Integer) {
                                errorEventLogCode = i3_2.h0((Integer) errorLogEventCode);
                            } else {
                                String errorMsg = "Unexpected type for bundle log reason: " + errorLogEventCode.getClass().getName();
                                o1_2.f("BillingClient", errorMsg);
                            }
                        }
                    } catch (Throwable t) {
                        String errorMsg = "Failed to get log reason from bundle: ".concat(String.valueOf(t.getMessage()));
                        o1_2.f("BillingClient", errorMsg);
                    }
                }
                // Both a missing reason and a mapped value of 1 are logged as event 23.
                if (errorEventLogCode == 1) {
                    errorEventLogCode = 23;
                }
                String additionalDetails = null;
                if (buyIntentBundle != null) {
                    try {
                        // Optional extra text for the error event; a failed read leaves it null.
                        additionalDetails = buyIntentBundle.getString("ADDITIONAL_LOG_DETAILS");
                    } catch (Throwable t) {
                        o1_2.f("BillingClient", "Failed to get additional log details from bundle: "
                                .concat(String.valueOf(t.getMessage())));
                        additionalDetails = null;
                    }
                }
                logErrorEvent(errorEventLogCode, 2, billingResult, additionalDetails);
                postToMainThread(billingResult);
                return billingResult;
            }

            // The pending buy intent is handed to ProxyBillingActivity, which is started from the
            // caller's activity; OK here means the flow was launched, not that the purchase
            // finished.
            Intent intent = new Intent(activity, ProxyBillingActivity.class);
            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
            activity.startActivity(intent);
            return BillingResponseCode.OK;
        } catch (CancellationException | TimeoutException timeoutEx) {
            String msg = "Time out while launching billing flow. "
                    + "Try to reconnect";
            o1_2.g("BillingClient", msg, timeoutEx);
            BillingResult billingResult = BillingResponseCode.SERVICE_TIMEOUT;
            logErrorEvent(
                    4,
                    2,
                    billingResult,
                    LogEventFactory.describeException(timeoutEx));
            postToMainThread(billingResult);
            return billingResult;
        } catch (Exception e) {
            String msg = "Exception while launching billing flow. "
                    + "Try to reconnect";
            o1_2.g("BillingClient", msg, e);
            BillingResult billingResult = BillingResponseCode.SERVICE_DISCONNECTED;
            logErrorEvent(
                    5,
                    2,
                    billingResult,
                    LogEventFactory.describeException(e));
            postToMainThread(billingResult);
            return billingResult;
        }
    }

    /**
     * The listener must also be a MultiTaskCallback: each early failure casts it and reports an
     * empty product list; a listener of another type fails with ClassCastException there.
     */
    public void queryProductDetailsAsync(QueryParams params, ProductDetailsResponseListener listener) {
        // Check if client state is valid
        if (!isReady()) {
            BillingResult billingResult = BillingResponseCode.SERVICE_DISCONNECTED;
            logEvent(2, 7, billingResult);
            ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
            MultiTaskCallback multiTaskCallback = (MultiTaskCallback) listener;
            multiTaskCallback.onProductDetailsResult(billingResult, productDetailsList);
            return;
        }

        // Check if product details feature is supported
        if (!productDetailsSupported) {
            o1_2.f("BillingClient", "Querying product details is not supported.");
            BillingResult billingResult = BillingResponseCode.PRODUCT_DETAILS_NOT_SUPPORTED;
            logEvent(20, 7, billingResult);
            ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
            MultiTaskCallback multiTaskCallback = (MultiTaskCallback) listener;
            multiTaskCallback.onProductDetailsResult(billingResult, productDetailsList);
            return;
        }

        // Submit the query to a background thread with a timeout
        Callable queryTask = new BillingCallable(this, params, listener, 1);
        Runnable cancelQueryTask = new android.support.v4.media.g_2(this, listener, 15);
        Future queryFuture = submitWithTimeout(queryTask, 30000L, cancelQueryTask,
                getCallbackHandler(), getOrCreateExecutor());

        // If the task couldn't be submitted, report the client state
        if (queryFuture == null) {
            BillingResult billingResult = checkClientState();
            logEvent(25, 7, billingResult);
            ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
            MultiTaskCallback multiTaskCallback = (MultiTaskCallback) listener;
            multiTaskCallback.onProductDetailsResult(billingResult, productDetailsList);
        }
    }

    /**
     * Early failures pass a null list to the callback; an empty but non-null SKU list passes the
     * checks and is submitted.
     */
    public void querySkuDetailsAsync(
            SkuDetailsParams skuDetailsParams, final SkuDetailsCallback listener) {
        if (!isReady()) {
            final BillingResult billingResult = BillingResponseCode.SERVICE_DISCONNECTED;
            logEvent(2, 8, billingResult);
            ((SkuDetailsCallback) listener).onSkuDetailsResult(billingResult, null);
            return;
        }

        final String skuType = skuDetailsParams.skuType;
        final List skuList = skuDetailsParams.skuList;
        // A null or "" type is rejected with event 49 before the list is checked.
        if (TextUtils.isEmpty(skuType)) {
            o1_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            final BillingResult billingResult = BillingResponseCode.EMPTY_SKU_TYPE;
            logEvent(49, 8, billingResult);
            ((SkuDetailsCallback) listener).onSkuDetailsResult(billingResult, null);
            return;
        }

        // Only null is rejected here; an empty list still goes to the executor.
        if (skuList == null) {
            o1_2.f("BillingClient", "Please fix the input params. The list of SKUs can't be empty.");
            final BillingResult billingResult = BillingResponseCode.EMPTY_SKU_LIST;
            logEvent(48, 8, billingResult);
            ((SkuDetailsCallback) listener).onSkuDetailsResult(billingResult, null);
            return;
        }
        SkuDetailsCallable skuDetailsCallable =
                new SkuDetailsCallable(BillingClientImpl.this, skuType, skuList, listener);
        // SkuDetailsCallable does the query; g_2 mode 12 runs at the 30 s timeout.
        if (submitWithTimeout(skuDetailsCallable, 30000L,
                new android.support.v4.media.g_2(this, listener, 12),
                getCallbackHandler(), getOrCreateExecutor()) == null) {
            final BillingResult billingResult = checkClientState();
            logEvent(25, 8, billingResult);
            ((SkuDetailsCallback) listener).onSkuDetailsResult(billingResult, null);
        }
    }

    /**
     * The labeled block lets every outcome break out with a result; a null result after a
     * successful bind means the listener is not called here, since it was given to the new
     * connection object.
     */
    public void startConnection(final BillingClientStateListener listener) {
        BillingResult billingResult;
        connect:
        {
            synchronized (stateLock) {
                // An already ready client just logs a service event and reports OK without
                // rebinding.
                if (isReady()) {
                    billingResult = checkServiceConnected();
                    break connect;
                }
                if (mClientState == CLIENT_STATE_CONNECTING) {
                    o1_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                    billingResult = BillingResponseCode.CLIENT_CONNECTING;
                    logEvent(37, 6, billingResult);
                    break connect;
                }
                // A closed client cannot be reused and always gets SERVICE_DISCONNECTED with event
                // 38.
                if (mClientState == CLIENT_STATE_CLOSED) {
                    o1_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    billingResult = BillingResponseCode.SERVICE_DISCONNECTED;
                    logEvent(38, 6, billingResult);
                    break connect;
                }
                // Set to CONNECTING while still holding the lock, so a second concurrent caller
                // takes the CLIENT_CONNECTING branch above.
                setClientState(CLIENT_STATE_CONNECTING);
                // Unbinding first clears any connection left in a bad state.
                unbindService();
                o1_2.e("BillingClient", "Starting in-app billing setup.");
                // A new connection is created for each attempt and holds the caller's listener.
                this.serviceConnection = new AdLoadCallback(this, listener);
            }

            // Package and service lookup run outside stateLock; the bind intent is restricted to
            // the Play Store package.
            final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> intentServices = this.appContext.getPackageManager().queryIntentServices(intent, 0);
            // Event code for the failure path: 41 when no service resolves, 40 when one resolves
            // but fails the package or class check, 39 when bindService returns false.
            int failureEventCode = 41;
            if (intentServices != null && !intentServices.isEmpty()) {
                ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                failureEventCode = 40;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    // Only a service resolved inside the Play Store package with a non-null class
                    // name is bound; anything else counts as no valid store.
                    if (Objects.equals(packageName, "com.android.vending") && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent newIntent = new Intent(intent);
                        newIntent.setComponent(component);
                        newIntent.putExtra("playBillingLibraryVersion", versionName);
                        AdLoadCallback connection;
                        // The lock was released during the lookup, so the state is checked again:
                        // a connection that finished meanwhile reports OK, and a state changed by
                        // another thread, such as endConnection closing the client, gives event
                        // 117.
                        synchronized (stateLock) {
                            if (mClientState == CLIENT_STATE_CONNECTED) {
                                billingResult = checkServiceConnected();
                                break connect;
                            }
                            if (mClientState != CLIENT_STATE_CONNECTING) {
                                o1_2.f("BillingClient", "Client state no longer CONNECTING, returning service disconnected.");
                                billingResult = BillingResponseCode.SERVICE_DISCONNECTED;
                                logEvent(117, 6, billingResult);
                                break connect;
                            }
                            connection = this.serviceConnection;
                        }
                        // BIND_AUTO_CREATE starts the service if needed; a true return only means
                        // the bind was requested.
                        if (this.appContext.bindService(newIntent, connection, Context.BIND_AUTO_CREATE)) {
                            o1_2.e("BillingClient", "Service was bonded successfully.");
                            billingResult = null;
                            break connect;
                        }
                        o1_2.f("BillingClient", "Connection to Billing service is blocked.");
                        failureEventCode = 39;
                    } else {
                        o1_2.f("BillingClient", "The device doesn't have valid Play Store.");
                    }
                } else {
                    o1_2.f("BillingClient", "The device doesn't have valid Play Store.");
                }
            }

            // Reached only when no bind was made; on a closed client setClientState ignores this
            // change.
            setClientState(CLIENT_STATE_DISCONNECTED);
            o1_2.e("BillingClient", "Billing service unavailable on device.");
            billingResult = BillingResponseCode.BILLING_UNAVAILABLE;
            logEvent(failureEventCode, 6, billingResult);
        }
        if (billingResult != null) {
            listener.onBillingSetupFinished(billingResult);
        }
    }

    /**
     * DISCONNECTED or CLOSED gives SERVICE_DISCONNECTED; CONNECTING or CONNECTED gives
     * INTERNAL_ERROR, since the service side was expected to be usable.
     */
    public final BillingResult checkClientState() {
        final int[] states = {CLIENT_STATE_DISCONNECTED, CLIENT_STATE_CLOSED};
        boolean disconnected = false;

        synchronized (stateLock) {
            for (int state : states) {
                if (mClientState == state) {
                    disconnected = true;
                    break;
                }
            }
        }

        return disconnected ? BillingResponseCode.SERVICE_DISCONNECTED : BillingResponseCode.INTERNAL_ERROR;
    }

    public final void readPackageName() {
        if (!TextUtils.isEmpty(null)) {
            return;
        }
        appContext.getPackageName();
    }

    /**
     * Synchronized on this, so at most one pool exists at a time; the size is o1_2.a and threads
     * come from BillingThreadFactory.
     */
    public final synchronized ExecutorService getOrCreateExecutor() {
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(o1_2.a, new BillingThreadFactory());
        }
        return executorService;
    }

    /**
     * Copies the logger's shared info, writes the current mLastSeenType into it, stores it back,
     * and only then sends the client event; the two catch levels keep any failure inside logging.
     */
    public final void logClientEvent(final c5_2 event) {
        try {
            EventLogger logger = billingLogger;
            int lastSeenType = mLastSeenType;
            android.support.v4.media.k_2 loggerImpl = (android.support.v4.media.k_2) logger;
            try {
                k3_2 infoBuilder = (p5_2) ((q5_2) loggerImpl.G).h();
                infoBuilder.d();
                q5_2.p((q5_2) infoBuilder.G, lastSeenType);
                // The stored info is replaced, so later events also carry this value until the
                // next call.
                loggerImpl.G = (q5_2) infoBuilder.b();
                loggerImpl.x(event);
            } catch (Throwable t) {
                o1_2.g("BillingLogger", "Unable to log.", t);
            }
        } catch (Throwable t) {
            o1_2.g("BillingClient", "Unable to log.", t);
        }
    }

    /**
     * Same info update as logClientEvent, but for service events, which are sent through y instead
     * of x.
     */
    public final void logServiceEvent(final f5_2 event) {
        try {
            EventLogger logger = billingLogger;
            int lastSeenType = mLastSeenType;
            android.support.v4.media.k_2 loggerImpl = (android.support.v4.media.k_2) logger;
            try {
                k3_2 infoBuilder = (p5_2) ((q5_2) loggerImpl.G).h();
                infoBuilder.d();
                q5_2.p((q5_2) infoBuilder.G, lastSeenType);
                loggerImpl.G = (q5_2) infoBuilder.b();
                loggerImpl.y(event);
            } catch (Throwable t) {
                o1_2.g("BillingLogger", "Unable to log.", t);
            }
        } catch (Throwable t) {
            o1_2.g("BillingClient", "Unable to log.", t);
        }
    }

    /**
     * Not ready and empty type both fail fast with source 9; each early exit passes t0_2.J as the
     * second listener argument.
     */
    public final void queryPurchasesAsync(final String skuType, final PurchaseResponseListener listener) {
        final String tag = "BillingClient";
        if (!isReady()) {
            BillingResult billingResult = BillingResponseCode.SERVICE_DISCONNECTED;
            logEvent(2, 9, billingResult);
            com.google.android.gms.internal.play_billing.z_2 sharedEmpty = com.google.android.gms.internal.play_billing.c0_2.G;
            listener.onQueryPurchasesResponse(billingResult, t0_2.J);
            return;
        }
        if (TextUtils.isEmpty(skuType)) {
            o1_2.f(tag, "Please provide a valid product type.");
            BillingResult billingResult = BillingResponseCode.INVALID_PRODUCT_TYPE;
            logEvent(50, 9, billingResult);
            com.google.android.gms.internal.play_billing.z_2 sharedEmpty = com.google.android.gms.internal.play_billing.c0_2.G;
            listener.onQueryPurchasesResponse(billingResult, t0_2.J);
            return;
        }
        // BillingCallable mode 2 does the query; g_2 mode 13 is the 30 s timeout action.
        BillingCallable billingCallable = new BillingCallable(this, skuType, listener, 2);
        android.support.v4.media.g_2 billingTask = new android.support.v4.media.g_2(this, listener, 13);
        if (submitWithTimeout(billingCallable, 30000L, billingTask, getCallbackHandler(), getOrCreateExecutor()) == null) {
            BillingResult billingResult = checkClientState();
            logEvent(25, 9, billingResult);
            com.google.android.gms.internal.play_billing.z_2 sharedEmpty = com.google.android.gms.internal.play_billing.c0_2.G;
            listener.onQueryPurchasesResponse(billingResult, t0_2.J);
        }
    }

    /**
     * Every change goes through here under stateLock and is logged as old and new names; any value
     * other than 0, 1 or 2 is shown as CLOSED.
     */
    public final void setClientState(int newClientState) {
        synchronized (stateLock) {
            // A closed client never changes state again.
            if (mClientState == CLIENT_STATE_CLOSED) {
                return;
            }
            String oldStateStr;
            switch (mClientState) {
                case CLIENT_STATE_DISCONNECTED:
                    oldStateStr = "DISCONNECTED";
                    break;
                case CLIENT_STATE_CONNECTING:
                    oldStateStr = "CONNECTING";
                    break;
                case CLIENT_STATE_CONNECTED:
                    oldStateStr = "CONNECTED";
                    break;
                default:
                    oldStateStr = "CLOSED";
                    break;
            }

            String newStateStr;
            switch (newClientState) {
                case CLIENT_STATE_DISCONNECTED:
                    newStateStr = "DISCONNECTED";
                    break;
                case CLIENT_STATE_CONNECTING:
                    newStateStr = "CONNECTING";
                    break;
                case CLIENT_STATE_CONNECTED:
                    newStateStr = "CONNECTED";
                    break;
                default:
                    newStateStr = "CLOSED";
                    break;
            }

            o1_2.e("BillingClient", "Setting clientState from " + oldStateStr + " to " + newStateStr);
            mClientState = newClientState;
        }
    }

    /**
     * Does nothing when there is no connection; otherwise unbinds, and clears service and
     * serviceConnection in finally so isReady turns false even if unbinding throws.
     */
    public final void unbindService() {
        synchronized (stateLock) {
            if (serviceConnection != null) {
                try {
                    appContext.unbindService(serviceConnection);
                } catch (Throwable t) {
                    o1_2.g("BillingClient", "There was an exception while unbinding service!", t);
                } finally {
                    service = null;
                    serviceConnection = null;
                }
            }
        }
    }

    /**
     * Logs the exception, records an error event with source 7 and returns a PurchasesResult with
     * the result's code and message and an empty list.
     */
    public final PurchasesResult buildPurchasesErrorResult(
            BillingResult result,
            int logStage,
            String errorMessage,
            Exception e) {
        o1_2.g("BillingClient", errorMessage, e);
        logErrorEvent(logStage, 7, result, LogEventFactory.describeException(e));
        int responseCode = result.responseCode;
        String debugMessage = result.debugMessage;
        return new PurchasesResult(debugMessage, responseCode, 0, new ArrayList<>());
    }

    /**
     * Records an error event with source 9 before logging the exception, then wraps the result in
     * a w3_2 with a null second argument.
     */
    public final w3_2 buildQueryPurchasesErrorResult(
            BillingResult result,
            int logStage,
            String errorMessage,
            Exception e) {
        logErrorEvent(logStage, 9, result, LogEventFactory.describeException(e));
        o1_2.g("BillingClient", errorMessage, e);
        return new w3_2(result, null, 9);
    }

    /**
     * Like buildPurchasesErrorResult but with source 8, passing 1 and a null list to
     * PurchasesResult.
     */
    public final PurchasesResult buildConsumeErrorResult(
            BillingResult result,
            int logStage,
            String errorMessage,
            Exception e) {
        o1_2.g("BillingClient", errorMessage, e);
        logErrorEvent(logStage, 8, result, LogEventFactory.describeException(e));
        int responseCode = result.responseCode;
        String debugMessage = result.debugMessage;
        return new PurchasesResult(debugMessage, responseCode, 1, null);
    }

    /**
     * Reports through the same CallbackAdapter listener type and source 3 as consumePurchaseAsync,
     * after logging the exception.
     */
    public final void handleAcknowledgeError(
            CallbackAdapter listener,
            BillingResult result,
            int logStage,
            Exception e) {
        o1_2.g("BillingClient", "Error in acknowledge purchase!", e);
        logErrorEvent(logStage, 3, result, LogEventFactory.describeException(e));
        listener.onResult(result);
    }

    /**
     * Uses source 4 and the ConsumeResponseListener type that acknowledgePurchase uses; the
     * purchase token is accepted but not read.
     */
    public final void handleConsumeError(
            ConsumeResponseListener listener,
            String purchaseToken,
            BillingResult result,
            int logStage,
            String errorMessage,
            Exception e) {
        o1_2.g("BillingClient", errorMessage, e);
        logErrorEvent(logStage, 4, result, LogEventFactory.describeException(e));
        listener.onConsumeResponse(result);
    }

    /**
     * Timeout actions run on the calling thread's looper when it has one; a thread without a
     * looper falls back to the main-thread handler.
     */
    public final Handler getCallbackHandler() {
        return Looper.myLooper() == null ? mainThreadHandler : new Handler(Looper.myLooper());
    }

    /**
     * Used when a connection already exists: logs a service event of type 6 with attached details
     * and returns OK without touching the binding.
     */
    public final BillingResult checkServiceConnected() {
        o1_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
        k3_2 eventBuilder = f5_2.r();
        eventBuilder.d();
        f5_2.q((f5_2) eventBuilder.G, 6);
        k3_2 detailsBuilder = g6_2.q();
        detailsBuilder.d();
        g6_2.p((g6_2) detailsBuilder.G);
        eventBuilder.d();
        f5_2.p((f5_2) eventBuilder.G, (g6_2) detailsBuilder.b());
        logServiceEvent((f5_2) eventBuilder.b());
        return BillingResponseCode.OK;
    }

    /**
     * Client event with type, source and result; building and sending are both wrapped, so a
     * logging failure never reaches the billing call.
     */
    public final void logEvent(final int type, final int source, final BillingResult result) {
        try {
            logClientEvent(LogEventFactory.createClientEvent(type, source, result));
        } catch (Throwable t) {
            o1_2.g("BillingClient", "Unable to log.", t);
        }
    }
}
