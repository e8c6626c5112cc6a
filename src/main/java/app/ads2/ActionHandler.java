/*
 * Serves as one shared callback object whose behaviour depends on the int kind fixed at
 * construction and on target, an Object whose real type each constructor picks and each method
 * casts back to. Interstitial callbacks update the shared ad state on MyApplication.instance,
 * while other callbacks drive the screen held as target. Further roles count down a latch,
 * rebalance protobuf rope pieces on a deque, write a body as JSON, choose a port, retry app set ID
 * lookups and print header pairs. A handler must be built with the constructor matching the
 * callbacks it will get, or the cast throws ClassCastException.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.askDream.AskDreamActivity;
import com.example.dreamspeak.askDream.AskDreamResultActivity;
import com.example.dreamspeak.dream.DreamDetailActivity;
import com.example.dreamspeak.dream.DreamSearchActivity;
import com.example.dreamspeak.dreamBook.AddDreamActivity;
import com.example.dreamspeak.dreamBook.UpdateDreamActivity;
import com.example.dreamspeak.howToSleepBetter.SubLessonListActivity;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.play_billing.i3_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.protobuf.ByteString;
import com.google.protobuf.RopeByteString;
import com.hopeitz.nightmare.dream.speaks.R;

import adrequest.AdLoadRequest;
import adrequest.AdSlotType;
import adsutil.BackgroundExecutors;
import adsutil.Digests;
import adsutil.JsonWritable;
import app.ads.InterstitialHolder;
import app.ads.InterstitialListener;
import app.ads.NativeAdListener;
import app.ads.binder.AdsClient;
import app.ads.binder.LinkedProvider;
import app.data.LoadCallback;
import app.data.ResultCallback;
import app.dialogs.AdEventListener;
import app.dialogs.DislikeDialog;
import app.dream.ui.SearchRunnable;
import app.prayer.ui.Node;
import app.proto.ViewUtils;
import appset.AppSetIdClient;
import callbacks.ActionCallback;
import app.config.AdConfig;
import config.DependencyGraph;
import gmsapi.ConnectionHandler;
import endpoint.Endpoint;
import enums.EnumOrdinals;
import errors.StatusException;
import events.EventTask;
import app.font.FontApplier;
import headers.HeaderBuilder;
import javax.inject.Provider;
import inject.Providers;
import listeners.ConnectionFailureListener;
import measurement.AnalyticsLogger;
import measurement.EventSink;
import measurement.MeasurementManager;
import measurement.MeasurementService;
import modules.DerivedProvider;
import modules.InstanceProvider;
import modules.SwitchingProvider;
import network.PortProvider;
import network.SchemeNames;
import query.QueryResultCallback;
import querytask.BackgroundQuery;
import gmscommon.ConnectionStatus;
import tasks.CancelListener;
import tasks.FailureListener;
import tasks.Task;
import tasks.OnSuccessListener;
import tasks.Continuation;
import timing.TimeWindow;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ActionHandler
    implements
        ResultCallback,
        InterstitialListener,
        LoadCallback,
        AdEventListener,
        NativeAdListener,
        JsonWritable,
        ConnectionFailureListener,
        Continuation,
        EventSink,
        OnSuccessListener,
        FailureListener,
        CancelListener,
        ActionCallback,
        PortProvider {

    /**
     * Selects the role: the four interstitial callbacks switch on it, onError and onDone treat 0
     * as the ask-dream screen and any other value as the dislike dialog, and toString handles 27.
     */
    public int kind;
    /**
     * Role-specific state, such as a screen, a latch, a deque, a header array, a time window or an
     * endpoint; each method casts it to the one type it expects.
     */
    public Object target;

    /**
     * Kind 24, with target left null.
     */
    public ActionHandler(SchemeNames schemeNames) {
        this.kind = 24;
    }

    /**
     * Stores kind and target as given; used by the roles whose callbacks switch on kind or read
     * target directly.
     */
    public ActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds the header array through the single-argument HeaderBuilder constructor, so kind is 27
     * either way.
     */
    public ActionHandler(HeaderBuilder headerBuilder, int i) {
        this(headerBuilder);
        this.kind = 27;
    }

    /**
     * Kind 21: a latch with count 1, released by the first of onSuccess, onCanceled or onFailure;
     * later countDown calls leave it at zero.
     */
    public ActionHandler() {
        this.kind = 21;
        this.target = new CountDownLatch(1);
    }

    /**
     * Kind 22 with the toggle group as target.
     */
    public ActionHandler(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(22, materialButtonToggleGroup);
        this.kind = 22;
    }

    /**
     * Kind 26 with the endpoint as target, which defaultPort reads.
     */
    public ActionHandler(Endpoint endpoint) {
        this(26, endpoint);
        this.kind = 26;
    }

    /**
     * Delegates to the int constructor with 25, so target becomes an empty ArrayDeque for
     * pushByteString.
     */
    public ActionHandler(Object obj) {
        this(25);
        this.kind = 25;
    }

    /**
     * Kind 28 with a TimeWindow measured in the given unit.
     */
    public ActionHandler(TimeUnit timeUnit) {
        this.kind = 28;
        this.target = new TimeWindow(timeUnit);
    }

    /**
     * Only 25 and 28 get a built target, an empty deque or a TimeWindow in minutes; every other
     * kind leaves target null, so callbacks that dereference it need another constructor.
     */
    public ActionHandler(int i) {
        this.kind = i;
        if (i == 25) {
            this.target = new ArrayDeque();
        } else if (i != 28) {
            this.target = null;
        } else {
            this.target = new TimeWindow(TimeUnit.MINUTES);
        }
    }

    /**
     * Kind 27: copies the builder's namesAndValues list into a String array that toString reads as
     * name then value.
     */
    public ActionHandler(HeaderBuilder headerBuilder) {
        this.kind = 27;
        List list = headerBuilder.namesAndValues;
        this.target = (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Static helper: when both flags are on, runs a BackgroundQuery on the shared pool and returns
     * at once, the callback being reached from there; otherwise builds nr for a banner slot with
     * the request's details, or null when request is null, and hands the callback to its q method.
     */
    public static void loadAd(Context context, AdLoadRequest request, QueryResultCallback callback) {
        AdSlotType slotType = AdSlotType.BANNER;
        hi.a(context);
        if (((Boolean) ij.j.l()).booleanValue() && ((Boolean) AdsClient.instance.flags.get(hi.ka)).booleanValue()) {
            BackgroundExecutors.pool.execute(new BackgroundQuery(context, request, callback));
            return;
        }
        nr generator = new nr(context, slotType, request == null ? null : request.details, null, 0);
        generator.q(callback);
    }

    /**
     * Forwards the failure to the ConnectionHandler held as target.
     */
    @Override
    public final void onConnectionFailed(ConnectionStatus status) {
        ((ConnectionHandler) this.target).onConnectionFailed(status);
    }

    /**
     * A null or empty name cannot be logged: an error is recorded only when the service has a
     * manager, and the event is dropped silently otherwise. A named event is wrapped, with this
     * handler, in an EventTask and posted to the service's scheduler.
     */
    @Override
    public final void logEvent(String name, Bundle bundle) {
        if (TextUtils.isEmpty(name)) {
            MeasurementManager measurementManager = ((MeasurementService) this.target).manager;
            if (measurementManager != null) {
                AnalyticsLogger logger = measurementManager.logger;
                MeasurementManager.ensureInitialized(logger);
                logger.error.log("_err", "AppId not known when logging event");
                return;
            }
            return;
        }
        ((MeasurementService) this.target).scheduler().post(new EventTask(this, name, bundle));
    }

    /**
     * Maps the endpoint scheme by ordinal: 0 gives 443, 1 gives 80, and any other ordinal throws
     * AssertionError with the scheme name followed by " not handled".
     */
    @Override
    public final int defaultPort() {
        int port;
        Endpoint endpoint = (Endpoint) this.target;
        int ordinal = EnumOrdinals.ordinal(endpoint.scheme);
        if (ordinal != 0) {
            if (ordinal == 1) {
                port = 80;
            } else {
                throw new AssertionError(SchemeNames.nameOf(endpoint.scheme).concat(" not handled"));
            }
        } else {
            port = 443;
        }
        return port;
    }

    @Override
    public final void onStarted() {}

    @Override
    public final void onProgress(int progress) {}

    /**
     * Writes a params object holding the Base64 body, encoded with default flags, for bodies under
     * 10000 bytes; larger bodies get an MD5 digest of that Base64 text instead, omitted when
     * Digests.hash returns null. The limit checks the raw byte count, not the encoded length.
     */
    @Override
    public final void writeJson(JsonWriter jsonWriter) throws IOException {
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.target;
        int length = body.length;
        String encoded = Base64.encodeToString(body, 0);
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = Digests.hash(encoded, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // Always written as the raw byte count, e.g. 12000 for a 12000-byte body whose text was
        // replaced by bodydigest.
        jsonWriter.name("bodylength").value((long) length);
        jsonWriter.endObject();
    }

    /**
     * Wires a dependency graph around the FontApplier target; throws IllegalStateException naming
     * FontApplier when target is null.
     */
    public final DependencyGraph buildGraph() {
        FontApplier fontApplier = (FontApplier) this.target;
        if (fontApplier != null) {
            DependencyGraph graph = new DependencyGraph();
            graph.self = graph;
            InstanceProvider applierProvider = new InstanceProvider(fontApplier);
            graph.applierProvider = applierProvider;
            // Order matters: each provider is built from fields assigned above it, so moving a
            // line would pass a still-null field. All but the instance provider are wrapped by
            // Providers.cached.
            graph.fontProvider = Providers.cached(new DerivedProvider(applierProvider));
            graph.linkedProvider = Providers.cached(new LinkedProvider((Provider) graph.applierProvider, (Provider) graph.fontProvider, 13));
            graph.primaryProvider = Providers.cached(new SwitchingProvider((Provider) graph.applierProvider, 0));
            graph.nodeProvider = Providers.cached(new Node((Provider) graph.linkedProvider, (Provider) graph.primaryProvider, (Provider) graph.applierProvider, 13, 0));
            graph.rootProvider = Providers.cached(new SwitchingProvider((Provider) graph.nodeProvider, 1));
            return graph;
        }
        throw new IllegalStateException(String.valueOf(FontApplier.class.getCanonicalName()).concat(" must be set"));
    }

    /**
     * Continuation for an app set ID task: successful or canceled tasks, and failures not caused
     * by StatusException, pass through unchanged. Status codes 43001, 43002, 43003 and 17 retry
     * through the fallback client; 43000 and 15 swap in the task i3_2.y makes from a
     * try-again-later message; any other code returns the original failed task.
     */
    @Override
    public final Object then(Task task) {
        AppSetIdClient client = (AppSetIdClient) this.target;
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof StatusException) {
                int code = ((StatusException) exception).status.code;
                if (code == 43001 || code == 43002 || code == 43003 || code == 17) {
                    task = client.fallbackClient.getAppSetIdInfo();
                } else {
                    if (code == 43000) {
                        task = i3_2.y(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (code == 15) {
                        task = i3_2.y(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                    return task;
                }
            }
        }
        return task;
    }

    /**
     * Every kind clears the shared default interstitial and starts loading the next one. Kind 2
     * then opens the add-dream screen if the DreamDetailActivity has isLoaded set, and kind 6 runs
     * the update screen's default back handling.
     */
    @Override
    public final void onAdDismissed() {
        switch (this.kind) {
            case 2:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialAd = null;
                    app.loadDefaultInterstitial();
                    DreamDetailActivity activity = (DreamDetailActivity) this.target;
                    if (activity.isLoaded) {
                        activity.openAddDream();
                    }
                    return;
                }
            case 4:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialAd = null;
                    app.loadDefaultInterstitial();
                    return;
                }
            case 6:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialAd = null;
                    app.loadDefaultInterstitial();
                    UpdateDreamActivity.backPressedDefault((UpdateDreamActivity) this.target);
                    return;
                }
            case 7:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialAd = null;
                    app.loadDefaultInterstitial();
                    return;
                }
            case 9:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialAd = null;
                    app.loadDefaultInterstitial();
                    return;
                }
            default:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialAd = null;
                    app.loadDefaultInterstitial();
                    return;
                }
        }
    }

    /**
     * Kind 0 means an AskDreamActivity submission failed: its progress dialog is dismissed and the
     * submit-request message is toasted. Other kinds treat target as a DislikeDialog, hiding its
     * progress dialog and toasting the generic error; the dialog stays open, unlike in onDone.
     */
    @Override
    public final void onError() {
        int i = this.kind;
        if (i != 0) {
            ((DislikeDialog) this.target).progressDialog.hide();
            Context context = ((DislikeDialog) this.target).context;
            ViewUtils.showToast(context, context.getString(R.string.txt_went_wrong));
            return;
        }
        Log.d("Firestore", "onFailure");
        AskDreamActivity askDreamActivity = (AskDreamActivity) this.target;
        askDreamActivity.progressDialog.dismiss();
        AskDreamActivity activity = (AskDreamActivity) this.target;
        ViewUtils.showToast(activity, activity.getString(R.string.feedback_submit_dream_req));
    }

    /**
     * Every kind clears the loading flag, increments interstitialShowCount and resets actionCount
     * to zero, so counting of actions restarts after each shown ad.
     */
    @Override
    public final void onAdShown() {
        switch (this.kind) {
            case 2:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    AdConfig adConfig = app.adConfig;
                    adConfig.interstitialShowCount++;
                    adConfig.actionCount = 0;
                    // Kind 2 only: if the detail screen is not yet loaded, the app-wide
                    // interstitialShown flag records the show; otherwise the screen's isReady flag
                    // is set.
                    DreamDetailActivity activity = (DreamDetailActivity) this.target;
                    if (!activity.isLoaded) {
                        app.interstitialShown = true;
                    } else {
                        activity.isReady = true;
                    }
                    return;
                }
            case 4:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    AdConfig adConfig = app.adConfig;
                    adConfig.interstitialShowCount++;
                    adConfig.actionCount = 0;
                    return;
                }
            case 6:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    AdConfig adConfig = app.adConfig;
                    adConfig.interstitialShowCount++;
                    adConfig.actionCount = 0;
                    return;
                }
            case 7:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    AdConfig adConfig = app.adConfig;
                    adConfig.interstitialShowCount++;
                    adConfig.actionCount = 0;
                    return;
                }
            case 9:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    AdConfig adConfig = app.adConfig;
                    adConfig.interstitialShowCount++;
                    adConfig.actionCount = 0;
                    return;
                }
            default:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    AdConfig adConfig = app.adConfig;
                    adConfig.interstitialShowCount++;
                    adConfig.actionCount = 0;
                    return;
                }
        }
    }

    /**
     * Posts SearchRunnable in mode 0 to the search screen's main looper so the work runs on the UI
     * thread; onError2 does the same with mode 1.
     */
    @Override
    public final void onLoaded() {
        new Handler(((DreamSearchActivity) this.target).getMainLooper()).post(new SearchRunnable(this, 0));
    }

    /**
     * Every kind only clears the shared loading flag; the loaded ad is not stored here.
     */
    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 2:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
            case 4:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
            case 6:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
            case 7:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
            case 9:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
            default:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
        }
    }

    @Override
    public final void onMessage(String message) {}

    @Override
    public final void onError2() {
        new Handler(((DreamSearchActivity) this.target).getMainLooper()).post(new SearchRunnable(this, 1));
    }

    /**
     * Kind 0: the AskDreamActivity request succeeded, so its progress dialog closes, the saved
     * firestore collection and document preferences are reset to empty strings, and
     * AskDreamResultActivity opens with the screen's orderId as the orderID extra. Other kinds
     * close the DislikeDialog's progress dialog, toast success and dismiss the dialog.
     */
    @Override
    public final void onDone() {
        int i = this.kind;
        if (i != 0) {
            ((DislikeDialog) this.target).progressDialog.dismiss();
            Context context = ((DislikeDialog) this.target).context;
            ViewUtils.showToast(context, context.getString(R.string.txt_succ_submit));
            ((DislikeDialog) this.target).dismiss();
            return;
        }
        Log.d("Firestore", "onSuccess");
        ((AskDreamActivity) this.target).progressDialog.dismiss();
        MyApplication.instance.preferences.setString("firestore_collection", "");
        MyApplication.instance.preferences.setString("firestore_document", "");
        Intent intent = new Intent((AskDreamActivity) this.target, AskDreamResultActivity.class);
        intent.putExtra("orderID", ((AskDreamActivity) this.target).orderId);
        ((AskDreamActivity) this.target).startActivity(intent);
    }

    /**
     * Feeds pieces of a ByteString onto the deque, used as a stack, to rebalance a rope by the
     * RopeByteString depth table. Unbalanced ropes are split recursively, left then right, so
     * leaves arrive in byte order; an unbalanced non-rope type is rejected. A balanced piece is
     * pushed as is when the stack is empty or its top reaches the minimum length for the piece's
     * depth.
     */
    @Override
    public final void pushByteString(ByteString byteString) {
        int size;
        if (!byteString.isBalanced()) {
            if (byteString instanceof RopeByteString) {
                RopeByteString rope = (RopeByteString) byteString;
                pushByteString(rope.left);
                pushByteString(rope.right);
                return;
            }
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + String.valueOf(byteString.getClass()));
        } else if (((ArrayDeque) this.target).isEmpty() || ((ByteString) ((ArrayDeque) this.target).peek()).size() >= (size = RopeByteString.minLength(Arrays.binarySearch(RopeByteString.minLengthByDepth, byteString.size()) >= 0 ? Arrays.binarySearch(RopeByteString.minLengthByDepth, byteString.size()) + 1 : (-Arrays.binarySearch(RopeByteString.minLengthByDepth, byteString.size())) - 1))) {
            ((ArrayDeque) this.target).push(byteString);
        } else {
            // Depth comes from binary-searching the piece size in minLengthByDepth: a hit at index
            // k gives k+1 for the push test and k here, and a miss with insertion point p gives p
            // there and p-1 here. For a size between the entries at indexes 2 and 3, p is 3: the
            // top must reach minLength(3) to avoid merging, and entries are merged until one
            // reaches minLength(2).
            int minLength = RopeByteString.minLength(Arrays.binarySearch(RopeByteString.minLengthByDepth, byteString.size()) >= 0 ? Arrays.binarySearch(RopeByteString.minLengthByDepth, byteString.size()) : (-Arrays.binarySearch(RopeByteString.minLengthByDepth, byteString.size())) - 2);
            // Entries below the threshold are concatenated on the left of the popped top, keeping
            // byte order, before the new piece is added on the right.
            ByteString merged = (ByteString) ((ArrayDeque) this.target).pop();
            while (!((ArrayDeque) this.target).isEmpty() && ((ByteString) ((ArrayDeque) this.target).peek()).size() < minLength) {
                merged = new RopeByteString((ByteString) ((ArrayDeque) this.target).pop(), merged);
            }
            RopeByteString rope = new RopeByteString(merged, byteString);
            // The combined rope keeps absorbing smaller entries beneath it until the top reaches
            // the minimum length for the rope's own depth; the result is then pushed back.
            while (!((ArrayDeque) this.target).isEmpty()) {
                int binarySearch = Arrays.binarySearch(RopeByteString.minLengthByDepth, rope.totalLength);
                if (binarySearch >= 0) {
                    size = binarySearch + 1;
                } else {
                    size = (-binarySearch) - 1;
                }
                if (((ByteString) ((ArrayDeque) this.target).peek()).size() >= RopeByteString.minLength(size)) {
                    break;
                }
                rope = new RopeByteString((ByteString) ((ArrayDeque) this.target).pop(), rope);
            }
            ((ArrayDeque) this.target).push(rope);
        }
    }

    /**
     * Success, cancellation and failure all count down the kind 21 latch, so a thread waiting on
     * it wakes whatever the outcome.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Drops the loader and has the sub-lesson screen update its native ads with true, the same
     * argument used whenever no native ad is shown.
     */
    @Override
    public final void onNativeAdFailed() {
        SubLessonListActivity subLessonListActivity = (SubLessonListActivity) this.target;
        subLessonListActivity.nativeAdLoader = null;
        subLessonListActivity.updateNativeAds(true);
    }

    /**
     * Every kind clears the loading flag and drops the shared default interstitial, so
     * showInterstitialThenNav finds no ad and returns straight to the dream book.
     */
    @Override
    public final void onAdLoadFailed() {
        switch (this.kind) {
            case 2:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    app.defaultInterstitialAd = null;
                    return;
                }
            case 4:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    app.defaultInterstitialAd = null;
                    return;
                }
            case 6:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    app.defaultInterstitialAd = null;
                    return;
                }
            case 7:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    app.defaultInterstitialAd = null;
                    return;
                }
            case 9:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    app.defaultInterstitialAd = null;
                    return;
                }
            default:
                {
                    MyApplication app = MyApplication.instance;
                    app.defaultInterstitialLoading = false;
                    app.defaultInterstitialAd = null;
                    return;
                }
        }
    }

    /**
     * If the screen is already destroyed, the new ad is destroyed and nothing else runs. Otherwise
     * nativeAdShown becomes true only when the screen's loader holds a native ad, leading to
     * updateNativeAds(false); in every other case, including an exception, updateNativeAds(true)
     * is called.
     */
    @Override
    public final void onNativeAdLoaded(o6.c_2 nativeAd) {
        try {
            if (((SubLessonListActivity) this.target).isDestroyed()) {
                nativeAd.destroy();
                return;
            }
            ((SubLessonListActivity) this.target).nativeAdShown = false;
            if (!(((SubLessonListActivity) this.target).nativeAdLoader == null || ((SubLessonListActivity) this.target).nativeAdLoader.nativeAd == null)) {
                ((SubLessonListActivity) this.target).nativeAdShown = true;
                ((SubLessonListActivity) this.target).updateNativeAds(false);
            }
            if (!((SubLessonListActivity) this.target).nativeAdShown) {
                ((SubLessonListActivity) this.target).updateNativeAds(true);
            }
        } catch (Exception e) {
            ((SubLessonListActivity) this.target).updateNativeAds(true);
            e.printStackTrace();
        }
    }

    /**
     * When the save-dream tag is enabled and a loaded default interstitial may be shown, the ad is
     * shown with the screen's callbackAdapter as listener. Otherwise the screen returns to the
     * dream book at once, first requesting a new default interstitial when the user is not
     * subscribed.
     */
    @Override
    public final void showInterstitialThenNav() {
        AddDreamActivity activity = (AddDreamActivity) this.target;
        if (AdConfig.isEnabled("tag_dream_app_save_dream_tag")) {
            InterstitialHolder holder = MyApplication.instance.defaultInterstitialAd;
            // Shows the ad only if it is loaded and the config allows it. Saving is then left to
            // `activity.callbackAdapter`, not called here.
            if (holder != null && holder.isAdLoaded() && MyApplication.instance.adConfig.canShowAd()) {
                InterstitialHolder shownHolder = MyApplication.instance.defaultInterstitialAd;
                shownHolder.listener = activity.callbackAdapter;
                shownHolder.showInterstitial(activity);
            } else {
                if (!MyApplication.instance.isSubscribed()) {
                    MyApplication.instance.loadDefaultInterstitial();
                }
                activity.returnToDreamBook();
            }
        } else {
            activity.returnToDreamBook();
        }
        // Set on every path, whether or not an ad was shown.
        MyApplication.appOpenAdFlag = "1";
    }

    /**
     * Kind 27 prints each pair as "name: value" on its own line, e.g. ["Accept", "text/html",
     * "Host", "x"] gives "Accept: text/html\nHost: x\n". The length is halved, so a trailing name
     * without a value is skipped; other kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 27:
                StringBuilder sb = new StringBuilder();
                int length = ((String[]) this.target).length / 2;
                for (int i = 0; i < length; i++) {
                    int i2 = i * 2;
                    String str = null;
                    String str2 = i2 < 0 ? null : ((String[]) this.target)[i2];
                    sb.append(str2);
                    sb.append(": ");
                    int i3 = i2 + 1;
                    if (i3 >= 0 && i3 < ((String[]) this.target).length) {
                        str = ((String[]) this.target)[i3];
                    }
                    sb.append(str);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
