/*
 * Bundles many unrelated callback and factory roles into one class and picks the role from the
 * kind value and the object stored in target. The cache methods turn a URL into a lottie_cache_
 * file name, write downloads under a temporary name and look up finished files in the
 * lottie_network_cache directory of the Context held in target. The ad callbacks update shared ad
 * state on MyApplication.instance. Billing setup queries one subscription product, and build
 * returns a model loader chosen by kind. Each method casts target to the type it needs, so an
 * instance works only for the methods that match how it was constructed.
 */
package app.belvavik;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.n0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.accessibility.ViewCommand;
import app.dialogs.AdEventListener;
import app.ads.InterstitialHolder;
import app.ads.InterstitialListener;
import app.billing.BillingClientStateListener;
import app.billing.BillingResult;
import app.billing.QueryParams;
import app.billing.Sku;
import app.boundary.BoundaryInvoker;
import app.content.ContentInfoSource;
import app.data.ResultCallback;
import app.fonts.FontInfo;
import app.graphics.FontStyleReader;
import app.holder.ObjectHolder;
import app.listeners.MultiTaskCallback;
import app.loader.AssetFetcherFactory;
import app.loader.AssetModelLoader;
import app.loader.ByteArrayConverter;
import app.loader.ContentUriLoader;
import app.loader.ModelLoader;
import app.loader.ModelLoaderFactory;
import app.loader.ModelRegistry;
import app.loader.ResourceModelLoader;
import app.loader.UriFetcherFactory;
import app.menu.MenuBuilder;
import app.menu.MenuPresenterCallback;
import app.menu.SubMenuBuilder;
import app.pager.PagerHolder;
import app.registry.Registry;
import app.result.ActivityResult;
import app.result.ActivityResultListener;
import app.streamloader.UrlStreamLoader;
import app.async.OnCompleteListener;
import tasks.FailureListener;
import tasks.Task;
import app.text.StringFormat;
import app.config.AdConfig;
import app.widget.MenuPresenter;
import app.widget.PopupCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.k_2;
import com.example.dreamspeak.activities.AboutActivity;
import com.example.dreamspeak.activities.ContentLoadingActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.activities.ProVersionActivity;
import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.internal.ads.af1;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.play_billing.c0_2;
import com.google.android.gms.internal.play_billing.o1_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class CacheTarget implements MenuPresenterCallback, PopupCallback, FontStyleReader, ContentInfoSource,
        ViewCommand, ActivityResultListener, ModelLoaderFactory, AssetFetcherFactory, ByteArrayConverter,
        UriFetcherFactory, AdEventListener, InterstitialListener, ResultCallback, BillingClientStateListener, FailureListener,
        OnCompleteListener {
    /** Selects which role this instance plays; the target object depends on it. */
    public final int kind;
    /**
     * Holds the object the current role works on, such as a ContentInfo, a menu presenter, an
     * activity, an ObjectHolder with a Context, an ArrayDeque, a Registry or the validated product
     * list; it stays null after the no-argument constructor until setProductList runs.
     */
    public Object target;

    /**
     * Kind 14 leaves target null; onBillingSetupFinished uses such an instance as a product-list
     * builder and fills target through setProductList.
     */
    public CacheTarget() {
        this.kind = 14;
    }

    public CacheTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CacheTarget(InvocationHandler invocationHandler) {
        this.kind = 11;
        this.target = (WebMessagePortBoundaryInterface) BoundaryInvoker.create(WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    /**
     * Only kind 21 gets a Registry, which is what the default branch of build casts target to;
     * every other kind gets an empty ArrayDeque.
     */
    public CacheTarget(int kind) {
        this.kind = kind;
        if (kind != 21) {
            this.target = new ArrayDeque<>();
            return;
        }
        this.target = new Registry();
    }

    /**
     * Kind 7 is the ContentInfo role used by getClip, getFlags, getSource, getContentInfo and
     * toString; requireNonNull throws NullPointerException on null before target is set.
     */
    public CacheTarget(ContentInfo info) {
        this.kind = 7;
        Objects.requireNonNull(info);
        this.target = info;
    }

    /** Builds a cache file name from the URL; names that are too long are replaced by their MD5 hex digest. */
    public static String cacheFileName(String url, CacheFileType type, boolean temp) {
        String extension = type.extension;
        // A temporary name passes ".temp" and the extension through StringFormat.concat, so it
        // differs from the finished names that findCachedFile asks for.
        if (temp) {
            extension = StringFormat.concat(".temp", extension);
        }
        String name = url.replaceAll("\\W+", "");
        // The limit leaves room for the extension; for example, 242 - 5 = 237 characters for a
        // non-temporary .json name.
        int maxLength = 242 - extension.length();
        if (name.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without an MD5 provider, the name is cut to maxLength instead of being hashed.
                name = name.substring(0, maxLength);
                return af1.k("lottie_cache_", name, extension);
            }
            // MD5 yields 16 bytes, and formatting each one as %02x gives a 32-character lowercase
            // hex name; a Byte argument is formatted as its unsigned two-digit value, so negative
            // bytes need no masking.
            byte[] hash = digest.digest(name.getBytes());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                builder.append(String.format("%02x", Byte.valueOf(hash[i])));
            }
            name = builder.toString();
        }
        return af1.k("lottie_cache_", name, extension);
    }

    /**
     * Copies the whole stream into the temporary-named file in cacheDir, replacing any earlier
     * file of that name, and returns it; findCachedFile does not look for this name.
     */
    public final File writeTempFile(String url, InputStream stream, CacheFileType type) throws IOException {
        String fileName = cacheFileName(url, type, true);
        File file = new File(cacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Reads in 1024-byte chunks and writes only the count actually read, so a short
                // final chunk (for example, 300 of 1024 bytes) adds no stale bytes.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                // The inner finally closes the file and the outer one closes the input, so both
                // are closed when a read or write throws, and the input is still closed if the
                // file cannot be opened.
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * Matches convert, which turns byte arrays into InputStreams.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Closing a submenu first calls close(false) on its root menu; the close is then passed on to
     * the presenter's callback when one is set.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * The next index is read from the view argument (item 2 gives 3) but applied to the holder's
     * pager, and only when pager.W is true; true is returned either way.
     */
    @Override
    public final boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerHolder pagerHolder = (PagerHolder) this.target;
        int nextItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 pager = pagerHolder.pager;
        if (pager.W) {
            pager.setCurrentItem(nextItem);
        }
        return true;
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    /**
     * Target must be the ProxyBillingActivityV2; the response code and extras go to its a0
     * receiver if one exists, and the activity is then finished whatever the result.
     */
    @Override
    public final void onResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent = activityResult.data;
        int responseCode = o1_2.c(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.a0;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = activityResult.resultCode;
        // Logs unless the result code is RESULT_OK (-1) and the billing response code is 0.
        if (resultCode != -1 || responseCode != 0) {
            o1_2.f("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Target must be a ContentResolver; each call makes a new fetcher for the given Uri.
     */
    @Override
    public final e_2 buildFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    /**
     * Checks the finished names in the fixed order JSON, ZIP, GZIP and returns the first file that
     * exists, or null when none does; temporary files are never matched.
     */
    public final File findCachedFile(String url) {
        File jsonFile = new File(cacheDir(), cacheFileName(url, CacheFileType.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }
        File zipFile = new File(cacheDir(), cacheFileName(url, CacheFileType.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(cacheDir(), cacheFileName(url, CacheFileType.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    /**
     * Kind 22 sets launchAdShown, clears interstitialAd and calls finishIntro on the AboutActivity
     * target; every other kind clears defaultInterstitialAd and calls loadDefaultInterstitial so
     * that a new ad is requested.
     */
    @Override
    public final void onAdDismissed() {
        switch (this.kind) {
            case 22:
                {
                    MyApplication.launchAdShown = true;
                    MyApplication.instance.interstitialAd = null;
                    AboutActivity aboutActivity = (AboutActivity) this.target;
                    int state = AboutActivity.STATE_NONE;
                    aboutActivity.finishIntro();
                    return;
                }
            case 23:
                {
                    MyApplication application = MyApplication.instance;
                    application.defaultInterstitialAd = null;
                    application.loadDefaultInterstitial();
                    return;
                }
            default:
                {
                    MyApplication application = MyApplication.instance;
                    application.defaultInterstitialAd = null;
                    application.loadDefaultInterstitial();
                    return;
                }
        }
    }

    /**
     * Casts target to n0_2 and its e field to ContentLoadingActivity, then finishes that activity
     * and its affinity and re-enables its submit button, the same steps onDone takes.
     */
    @Override
    public final void onError() {

        ((ContentLoadingActivity) ((n0_2) this.target).e).finish();
        ((ContentLoadingActivity) ((n0_2) this.target).e).finishAffinity();
        ((AppCompatButton) ((ContentLoadingActivity) ((n0_2) this.target).e).binding.btnSubmit).setEnabled(true);
    }

    /**
     * Kind 22 sets launchAdShown and resets actionCount to 0; other kinds clear
     * defaultInterstitialLoading, add one to interstitialShowCount (2 becomes 3) and reset
     * actionCount to 0.
     */
    @Override
    public final void onAdShown() {
        switch (this.kind) {
            case 22:
                MyApplication.launchAdShown = true;
                MyApplication.instance.adConfig.actionCount = 0;
                return;
            case 23:
                {
                    MyApplication application = MyApplication.instance;
                    application.defaultInterstitialLoading = false;
                    AdConfig adConfig = application.adConfig;
                    adConfig.interstitialShowCount++;
                    adConfig.actionCount = 0;
                    return;
                }
            default:
                {
                    MyApplication application = MyApplication.instance;
                    application.defaultInterstitialLoading = false;
                    AdConfig adConfig = application.adConfig;
                    adConfig.interstitialShowCount++;
                    adConfig.actionCount = 0;
                    return;
                }
        }
    }

    /**
     * Returns false for the presenter's own menu; otherwise the cast and getClass call throw
     * unless subMenu is a SubMenuBuilder with a non-null item, and the answer comes from the
     * presenter's callback, or is false when there is none.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        MenuPresenter presenter = (MenuPresenter) this.target;
        if (subMenu == presenter.menu) {
            return false;
        }
        ((SubMenuBuilder) subMenu).item.getClass();
        MenuPresenterCallback callback = ((MenuPresenter) this.target).callback;
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }

    /**
     * Casts the argument to FontInfo, so any other object throws ClassCastException; isItalic
     * works the same way.
     */
    @Override
    public final int getWeight(Object font) {
        return ((FontInfo) font).weight;
    }

    @Override
    public final k_2 buildFetcher(AssetManager assetManager, String path) {
        return new k_2(assetManager, path, 0);
    }

    @Override
    public final void onComplete(Task task) {
        task.isSuccessful();
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.w("Firestore", "Error delete document", exception);
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontInfo) font).italic;
    }

    /**
     * Wraps the array without copying, so later changes to bytes show through the stream.
     */
    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Kind 22 changes nothing; every other kind clears defaultInterstitialLoading.
     */
    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 22:
                break;
            case 23:
                MyApplication.instance.defaultInterstitialLoading = false;
                break;
            default:
                MyApplication.instance.defaultInterstitialLoading = false;
                return;
        }
    }

    /**
     * Only response code 0 leads to a query; any exception while building or sending it is logged
     * and swallowed, so nothing is rethrown.
     */
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Log.d("TagBill", "onBillingSetupFinished");
        try {
            if (billingResult.responseCode == 0) {
                // Fields G and H receive the two product strings, and productBuilder.l() becomes
                // the single list entry.
                w3_2 productBuilder = new w3_2();
                productBuilder.G = "one_month_ds_new";
                productBuilder.H = "subs";
                List products = Collections.singletonList(productBuilder.l());
                // A fresh kind-14 instance serves as the params builder: setProductList validates
                // the list and stores it in target before the instance is handed to QueryParams.
                CacheTarget paramsBuilder = new CacheTarget();
                paramsBuilder.setProductList(products);
                if (paramsBuilder.target == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                // Results of the async product query go to a MultiTaskCallback made with 3 and
                // this instance.
                QueryParams queryParams = new QueryParams(paramsBuilder);
                ((ProVersionActivity) this.target).billingClient.queryProductDetailsAsync(queryParams, new MultiTaskCallback(3, this));
            }
        } catch (Exception e) {
            Log.d("TagBill", "Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public final void onDone() {

        ((ContentLoadingActivity) ((n0_2) this.target).e).finish();
        ((ContentLoadingActivity) ((n0_2) this.target).e).finishAffinity();
        ((AppCompatButton) ((ContentLoadingActivity) ((n0_2) this.target).e).binding.btnSubmit).setEnabled(true);
    }

    /**
     * Kind 7 wraps the ContentInfo's own string in ContentInfoCompat{...}; other kinds use
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 7:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";

            default:
                return super.toString();
        }
    }

    /**
     * Chooses the loader by kind: 17 uses the AssetManager target and passes this instance, 19
     * pairs the Resources target with the registry's loader from Uri to AssetFileDescriptor, 20
     * passes this instance, and any other kind needs a Registry target.
     */
    @Override
    public final ModelLoader build(ModelRegistry registry) {
        switch (this.kind) {
            case 17:
                return new AssetModelLoader((AssetManager) this.target, this);
            case 19:
                return new ResourceModelLoader((Resources) this.target, registry.build(Uri.class, AssetFileDescriptor.class));
            case 20:
                return new ContentUriLoader(this);
            default:
                return new UrlStreamLoader((Registry) this.target);
        }
    }

    public final void onAdReady() {

    }

    /**
     * Kind 22 only clears interstitialAd; other kinds clear the loading flag and
     * defaultInterstitialAd without starting a new load.
     */
    @Override
    public final void onAdLoadFailed() {
        switch (this.kind) {
            case 22:
                MyApplication.instance.interstitialAd = null;
                return;
            case 23:
                {
                    MyApplication application = MyApplication.instance;
                    application.defaultInterstitialLoading = false;
                    application.defaultInterstitialAd = null;
                    return;
                }
            default:
                {
                    MyApplication application = MyApplication.instance;
                    application.defaultInterstitialLoading = false;
                    application.defaultInterstitialAd = null;
                    return;
                }
        }
    }

    /**
     * When AdConfig.isEnabled is true for the tag, the default interstitial is shown with the
     * activity's speechListener if it is loaded and canShowAd agrees; if any of those checks fails
     * and isSubscribed is false, a new load starts instead.
     */
    @Override
    public final void showInterstitialThenNav() {
        FactsActivity factsActivity = (FactsActivity) this.target;
        int state = FactsActivity.DEFAULT_FLAG;
        if (AdConfig.isEnabled("tag_dream_app_affirmation_tag")) {
            InterstitialHolder interstitialAd = MyApplication.instance.defaultInterstitialAd;
            if (interstitialAd != null && interstitialAd.isAdLoaded() && MyApplication.instance.adConfig.canShowAd()) {
                InterstitialHolder adToShow = MyApplication.instance.defaultInterstitialAd;
                adToShow.listener = factsActivity.speechListener;
                adToShow.showInterstitial(factsActivity);
            } else if (!MyApplication.instance.isSubscribed()) {
                MyApplication.instance.loadDefaultInterstitial();
            }
        }
        // Set on every call, whether or not the tag is enabled or an ad was shown.
        MyApplication.appOpenAdFlag = "1";
    }

    /**
     * Target must be an ObjectHolder whose value is a Context; on every call a plain file at the
     * directory path is deleted and the directory is created if missing, so name lookups still
     * work after the cache is cleared.
     */
    public final File cacheDir() {
        Context context = (Context) ((ObjectHolder) this.target).value;
        File dir = new File(context.getCacheDir(), "lottie_network_cache");
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Rejects null or empty lists, then requires a single product type across the list, ignoring
     * play_pass_subs; for example, two subs and one play_pass_subs pass, while subs together with
     * inapp throws.
     */
    public final void setProductList(List productList) {
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }

        HashSet<String> productTypeSet = new HashSet<>();

        for (Sku sku : (List<Sku>) productList) {
            if (!"play_pass_subs".equals(sku.productType)) {
                productTypeSet.add(sku.productType);
            }
        }

        if (productTypeSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }

        this.target = c0_2.v(productList);
    }
}
