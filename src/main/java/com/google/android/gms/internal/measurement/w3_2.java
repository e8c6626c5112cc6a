// R8-merged classes (the library parts are stand-ins): the no-argument form is Play Billing's QueryProductDetailsParams.Product.Builder
// (G = id, H = type); kind 9 holds a purchases query result; kind 20 is the Pro screen's restore connection
// (H = activity, G = client): once connected it queries the subscriptions owned. Other kinds are the app's own:
// 19 home, 21 submitted page, 22 dream sub-category row, 23 dream book native ads (H the screen or adapter,
// G the ad root or row); 14 and 15 are Glide's disk-cache helpers and hold nothing.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.q_2;
import android.view.View;
import android.view.ViewGroup;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.activities.SubmittedPageActivity;
import com.example.dreamspeak.dreamBook.DreamBookActivity;

import app.adapters.NativeAdViewHolder;
import app.adapters.SubCatAdapter;
import app.ads.NativeAdListener;
import app.billing.BillingClientImpl;
import app.billing.BillingClientStateListener;
import app.billing.BillingResult;
import app.billing.Sku;
import app.events.DispatchAdapter;

public final class w3_2 implements BillingClientStateListener, NativeAdListener {
    public final int kind;
    public Object G;
    public Object H;

    public w3_2() {
        this.kind = 0;
    }

    public w3_2(int kind) {
        this.kind = kind;
    }

    public w3_2(Object first, Object second, int kind) {
        this.H = first;
        this.G = second;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.responseCode == 0) {
            ((BillingClientImpl) G).queryPurchasesAsync("subs", new DispatchAdapter(20, this));
        }
    }

    /** Product.Builder.build() */
    public Sku l() {
        if (G == null) throw new IllegalArgumentException("Product id must be provided.");
        if (H == null) throw new IllegalArgumentException("Product type must be provided.");
        return new Sku((String) G, (String) H);
    }

    @Override
    public void onNativeAdLoaded(o6.c_2 nativeAd) {
        new Handler(Looper.getMainLooper()).post(() -> showAd(true));
    }

    @Override
    public void onNativeAdFailed() {
        new Handler(Looper.getMainLooper()).post(() -> showAd(false));
    }

    /** The loaded ad tile goes into the screen's ad area; without an ad the area hides. */
    private void showAd(boolean loaded) {
        View adView;
        View root;
        ViewGroup container;
        switch (kind) {
            case 19: {
                MainActivity a = (MainActivity) H;
                adView = a.listTileNativeAd == null ? null : a.listTileNativeAd.getAdView();
                root = a.cvNativeAd;
                container = (ViewGroup) G;
                break;
            }
            case 21: {
                SubmittedPageActivity a = (SubmittedPageActivity) H;
                adView = a.nativeAd == null ? null : a.nativeAd.getAdView();
                root = container = (ViewGroup) G;
                break;
            }
            case 22: {
                SubCatAdapter adapter = (SubCatAdapter) H;
                adView = adapter.adLoader == null ? null : adapter.adLoader.getAdView();
                root = container = ((NativeAdViewHolder) G).adContainer;
                break;
            }
            default: {
                DreamBookActivity a = (DreamBookActivity) H;
                adView = a.nativeAdLoader == null ? null : a.nativeAdLoader.getAdView();
                root = container = (ViewGroup) G;
                break;
            }
        }
        if (H instanceof Activity && (((Activity) H).isFinishing() || ((Activity) H).isDestroyed())) {
            return;
        }
        q_2.showAd(loaded ? adView : null, root, container);
    }
}
