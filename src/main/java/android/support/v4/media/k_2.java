package android.support.v4.media;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.media.session.q_2;

import com.example.dreamspeak.dreamBook.SavedDreamListActivity;

import java.util.List;

import app.adapters.DreamMainCategoryAdapter;
import app.adapters.NativeAdViewHolder;
import app.adapters.PrayerAdapter;
import app.ads.ListTileNativeAd;
import app.ads.NativeAdListener;
import app.billing.BillingClientImpl;
import app.billing.BillingClientStateListener;
import app.billing.BillingResult;
import app.billing.EventLogger;
import app.billing.SkuDetailsParams;
import app.splash.SplashCallback;

/**
 * Roles by kind. 7 and 8: product / SKU query parameter builders (G the product or type, H the
 * offer token or SKU list, f() builds). 21: the splash screen's billing connection, which then
 * reads the subscription state (H the screen, G the client). 22, 23: the native-ad row of the
 * dream category and prayer lists (H the adapter, G the row). 24: the saved-dreams screen's
 * native ad (H the screen, G its ad root). 25: holds the Pro screen (H) for the purchase
 * acknowledgement (CallbackAdapter.onResult). Built with a Context: the billing event logger (G
 * the client info), which records events to the log and sends nothing.
 */
public final class k_2 implements EventLogger, NativeAdListener, BillingClientStateListener {

    public final int kind;
    public Object G;
    public Object H;

    public k_2(int kind, Object value) {
        this.kind = kind;
        this.G = value;
    }

    public k_2(Object owner, Object value, int kind) {
        this.kind = kind;
        this.H = owner;
        this.G = value;
    }

    public k_2(Context context, Object clientInfo) {
        this.kind = 0;
        this.G = clientInfo;
        this.H = context;
    }

    /** build (kind 8): the SKU query for type G and the SKUs in H. */
    public final SkuDetailsParams f() {
        return new SkuDetailsParams((String) G, (List) H);
    }

    /** Logger: a client event. */
    public final void x(Object event) {
        Log.d("BillingLogger", "client event " + event);
    }

    /** Logger: a service event. */
    public final void y(Object event) {
        Log.d("BillingLogger", "service event " + event);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Kind 21: once connected, the active subscriptions decide the stored status.
        if (kind == 21 && billingResult.responseCode == 0) {
            ((BillingClientImpl) G).queryPurchasesAsync("subs", new SplashCallback(10));
        }
    }

    @Override
    public void onNativeAdLoaded(o6.c_2 nativeAd) {
        new Handler(Looper.getMainLooper()).post(() -> showAd(true));
    }

    @Override
    public void onNativeAdFailed() {
        new Handler(Looper.getMainLooper()).post(() -> showAd(false));
    }

    private void showAd(boolean loaded) {
        switch (kind) {
            case 22: {
                ListTileNativeAd loader = ((DreamMainCategoryAdapter) H).nativeAdLoader;
                ViewGroup container = ((NativeAdViewHolder) G).adContainer;
                q_2.showAd(loaded && loader != null ? loader.getAdView() : null, container, container);
                return;
            }
            case 23: {
                ListTileNativeAd loader = ((PrayerAdapter) H).nativeAdLoader;
                ViewGroup container = ((NativeAdViewHolder) G).adContainer;
                q_2.showAd(loaded && loader != null ? loader.getAdView() : null, container, container);
                return;
            }
            default: {
                SavedDreamListActivity activity = (SavedDreamListActivity) H;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                ListTileNativeAd loader = activity.nativeAdLoader;
                q_2.showAd(loaded && loader != null ? loader.getAdView() : null, (View) G, activity.bannerContainer);
                return;
            }
        }
    }
}
