/*
 * Builds a small list-tile native ad view and loads an ad into it, with a fallback when the
 * primary request fails. The constructor inflates a layout by tile type and starts the primary or
 * secondary request as the app's ad config chooses. A successful load reaches AdLoadedHandler,
 * which stores the ad in nativeAd and binds it into unifiedView. A primary failure reaches
 * NativeAdFallbackListener, which may replace adView with a promotion for an uninstalled app, or
 * retry once on the secondary unit using triedSecondary. Callers read the result through
 * getAdView.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.binder.AdRequestOptions;
import app.ads.binder.c2_2;
import app.ads.binder.x2_2;
import app.data.AppUtils;

import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.hk;
import com.google.android.gms.internal.ads.sq;
import com.google.android.gms.internal.ads.tq;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.Objects;

public final class ListTileNativeAd {
    public final String primaryId;
    public final String secondaryId;
    public final Context context;
    public final View unifiedView;
    /**
     * Set by AdLoadedHandler when an ad arrives, and passed to the listener when loading ends.
     */
    public o6.c_2 nativeAd;
    /**
     * Set true by NativeAdFallbackListener just before it calls loadSecondaryAd, so a later
     * primary failure does not retry again.
     */
    public boolean triedSecondary = false;
    public final NativeAdListener listener;
    /**
     * Kept after construction because the fallback view switches to black text for type 3.
     */
    public final int layoutType;
    /**
     * Not final, because NativeAdFallbackListener swaps in its own inflated view; getAdView
     * returns whichever view was set last.
     */
    public View adView;

    public ListTileNativeAd(Context context, String primaryId, String secondaryId, int layoutTileType, NativeAdListener listener) {
        this.context = context;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.listener = listener;
        this.layoutType = layoutTileType;

        // Tile type 2 gives the prayer list tile, 3 the bottom-dialog tile, and any other value
        // the plain list tile.
        if (layoutTileType == 2)
            adView = LayoutInflater.from(context).inflate(R.layout.native_ad_prayer_list_tile_layout, null);
        else if (layoutTileType == 3)
            adView = LayoutInflater.from(context).inflate(R.layout.native_ad_list_tile_bottom_dialog_layout, null);
        else
            adView = LayoutInflater.from(context).inflate(R.layout.native_ad_list_tile_layout, null);
        LinearLayout linearLayout = adView.findViewById(R.id.llMainView);

        // Held so AdLoadedHandler can bind a loaded ad into it; it is null if the chosen layout
        // lacks this id.
        this.unifiedView = adView.findViewById(R.id.unified);
        if (MyApplication.instance.adConfig.secondaryFirst) {
            loadSecondaryAd(secondaryId);
        } else {
            loadPrimaryAd(primaryId);
        }
    }

    /**
     * Binds the icon, headline, body and call-to-action the same way
     * HalfPageNativeAd.populateNativeAdView does, but registers no media view. Any exception is
     * printed and stops binding before setNativeAd.
     */
    public static void populateNativeAdView(tq nativeAd, NativeAdView adView) {
        try {

            adView.setIconView(adView.findViewById(R.id.ad_imgIcon));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

            sq nativeAdImage = nativeAd.c;
            if (nativeAdImage != null) {
                ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAdImage.b);
            }
            ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.c());
            if (nativeAd.b() != null) {
                ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.b());
            } else {
                // INVISIBLE keeps the body's space, so the tile height does not change when the ad
                // has no body.
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
            }

            String cta = null;
            try {
                // l() does not declare RemoteException; this keeps the catch below legal
                if (false) {
                    throw (RemoteException) null;
                }
                cta = nativeAd.a.l();
            } catch (RemoteException e) {
                j6.g_2.e("", e);
            }

            // The button is shown only for non-empty text, title-cased through AppUtils; otherwise
            // it is set to GONE.
            if (cta != null && !cta.equalsIgnoreCase("")) {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                ((Button) Objects.requireNonNull(adView.getCallToActionView())).setText(AppUtils.toTitleCase(cta));
            } else {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
            }
            adView.setNativeAd(nativeAd);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Detaches the current view from any parent first, since a view can belong to only one
     * ViewGroup; this may be the fallback view if NativeAdFallbackListener replaced it.
     */
    public final View getAdView() {
        if (adView == null) {
            return null;
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        return adView;
    }

    /**
     * Requests the primary unit. AdLoadedHandler with kind 0 receives the ad, and
     * NativeAdFallbackListener receives load events, including the failure that starts the
     * fallback. Exceptions are only printed.
     */
    public final void loadPrimaryAd(String primaryId) {
        try {
            MyApplication.instance.logAnalyticsEvent("Primary_Native_Request");

            y5.c_2 adLoader = new y5.c_2(context, primaryId);
            adLoader.b(new AdLoadedHandler(this, 0));

            t3.l_2 videoOptionsBuilder = new t3.l_2();
            y5.t_2 videoOptions = new y5.t_2(videoOptionsBuilder);
            try {
                // c4 does not declare RemoteException; this keeps the catch below legal
                if (false) {
                    throw (RemoteException) null;
                }
                hk adOptions = new hk(4, false, -1, false, 1, new x2_2(videoOptions), false, 0, 0, false, 0);
                adLoader.b.c4(adOptions);
            } catch (RemoteException e) {
                j6.g_2.h("Failed to specify native ad options", e);
            }


            // Only the primary request has this fallback listener; a failure here can show an
            // uninstalled app or retry on the secondary unit.
            adLoader.c(new NativeAdFallbackListener(this));
            y5.d_2 adLo = adLoader.a();

            AdRequestOptions adRequestOptions = new AdRequestOptions();
            adRequestOptions.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adLo.a(new c2_2(adRequestOptions));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The secondary request uses kind 1 for AdLoadedHandler and AdEventListener for load events,
     * so its failure does not pass through NativeAdFallbackListener.
     */
    public final void loadSecondaryAd(String secondaryId) {
        try {
            MyApplication.instance.logAnalyticsEvent("Secondary_Native_Request");

            y5.c_2 adLoader = new y5.c_2(context, secondaryId);
            adLoader.b(new AdLoadedHandler(this, 1));

            t3.l_2 videoOptionsBuilder = new t3.l_2();
            y5.t_2 videoOptions = new y5.t_2(videoOptionsBuilder);
            try {
                // c4 does not declare RemoteException; this keeps the catch below legal
                if (false) {
                    throw (RemoteException) null;
                }
                hk adOptions = new hk(4, false, -1, false, 1, new x2_2(videoOptions), false, 0, 0, false, 0);
                adLoader.b.c4(adOptions);
            } catch (RemoteException e) {
                j6.g_2.h("Failed to specify native ad options", e);
            }


            adLoader.c(new AdEventListener(2, this));
            y5.d_2 adLo = adLoader.a();

            AdRequestOptions adRequestOptions = new AdRequestOptions();
            adRequestOptions.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adLo.a(new c2_2(adRequestOptions));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
