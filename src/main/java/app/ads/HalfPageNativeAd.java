/*
 * Builds a half-page native ad view and requests an ad for it from the Google Mobile Ads SDK. The
 * constructor inflates one of three layouts and finds the unified ad container. It then starts a
 * request on either the primary or the secondary unit ID, as the app's ad config chooses. Each
 * load method registers a load callback and a listener, both tagged 0 for primary or 1 for
 * secondary, sets native ad options and sends one request. populateNativeAdView binds a loaded
 * ad's assets into a NativeAdView, and getAdView hands out the inflated view detached from any
 * previous parent.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class HalfPageNativeAd {
    public final View adView;
    public o6.c_2 nativeAd;
    public final String primaryId;
    public final String secondaryId;
    public final Context context;
    public final View unifiedView;
    public boolean triedSecondary = false;
    public final NativeAdListener listener;

    public HalfPageNativeAd(Context context, String primaryId, String secondaryId, int type, NativeAdListener listener) {
        this.context = context;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.listener = listener;
        // Layout choice: type 1 gives the half-page layout, 3 the exit layout, and any other
        // value, such as 0 or 2, the lesson layout.
        if (type == 1) {
            adView = LayoutInflater.from(context).inflate(R.layout.native_ad_half_page_layout, null);
        } else if (type == 3) {
            adView = LayoutInflater.from(context).inflate(R.layout.native_ad_half_page_layout_exit, null);
        } else {
            adView = LayoutInflater.from(context).inflate(R.layout.native_ad_half_page_layout_lesson, null);
        }
        // Looked up once and kept, so an ad can later be bound into it; findViewById returns null
        // if the chosen layout has no view with this id.
        this.unifiedView = adView.findViewById(R.id.unified);
        // Only one unit is requested at construction, and the secondary-first flag decides which,
        // so loading starts before the constructor returns.
        if (MyApplication.instance.adConfig.secondaryFirst) {
            loadSecondaryAd(secondaryId);
        } else {
            loadPrimaryAd(primaryId);
        }
    }


    public static void populateNativeAdView(tq nativeAd, NativeAdView adView) {
        // Each asset view is registered with the NativeAdView before it is filled. Any exception
        // stops binding at that step and is only printed, so setNativeAd is not reached.
        try {

            adView.setIconView(adView.findViewById(R.id.ad_imgIcon));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            // The icon is optional; without one the icon view keeps whatever the layout gave it.
            sq nativeAdImage = nativeAd.c;
            if (nativeAdImage != null) {
                ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAdImage.b);
            }
            ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.c());
            // A missing body is made INVISIBLE rather than GONE, so the layout keeps the body's
            // space.
            if (nativeAd.b() != null) {
                ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.b());
            } else {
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

            // The button is shown only for non-empty text, title-cased through AppUtils; null or
            // empty text hides it with GONE, which also frees its space.
            if (cta != null && !cta.equalsIgnoreCase("")) {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                ((Button) Objects.requireNonNull(adView.getCallToActionView())).setText(AppUtils.toTitleCase(cta));
            } else {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
            }
            // Media is optional; when present it is stretched with FIT_XY to fill the media view.
            if (nativeAd.d() != null) {
                Objects.requireNonNull(adView.getMediaView()).setImageScaleType(ImageView.ScaleType.FIT_XY);
                Objects.requireNonNull(adView.getMediaView()).setMediaContent(nativeAd.d());
            }
            // Runs last, once every asset view above has been registered and filled.
            adView.setNativeAd(nativeAd);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the view from any current parent before returning it, because Android will not add a
     * view that already has a parent; this lets the same ad view move between containers.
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
     * Logs a request event, builds a loader for the primary unit with callbacks tagged 0, applies
     * native ad options that wrap default video options, then sends one request. An exception
     * before the request is sent is only printed, so no request is made.
     */
    public final void loadPrimaryAd(String primaryId) {
        try {
            MyApplication.instance.logAnalyticsEvent("Primary_Native_Request");

            y5.c_2 adLoader = new y5.c_2(context, primaryId);
            // Tag 0 marks the primary request, as 1 does in loadSecondaryAd.
            adLoader.b(new NativeAdLoadCallback(this, 0));

            t3.l_2 videoOptionsBuilder = new t3.l_2();
            y5.t_2 videoOptions = new y5.t_2(videoOptionsBuilder);
            try {
                // c4 does not declare RemoteException; this keeps the catch below legal
                if (false) {
                    throw (RemoteException) null;
                }
                // The video options built above are passed to the ad options through x2_2.
                hk adOptions = new hk(4, false, -1, false, 1, new x2_2(videoOptions), false, 0, 0, false, 0);
                adLoader.b.c4(adOptions);
            } catch (RemoteException e) {
                j6.g_2.h("Failed to specify native ad options", e);
            }


            // The listener for load events is also tagged 0 for the primary unit.
            adLoader.c(new NativeLoadListener(this, 0));
            y5.d_2 adLo = adLoader.a();

            AdRequestOptions adRequestOptions = new AdRequestOptions();
            // The request is marked with one test device ID before it is sent.
            adRequestOptions.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adLo.a(new c2_2(adRequestOptions));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as loadPrimaryAd, but for the secondary unit, with a secondary request event and
     * both callbacks tagged 1 instead of 0.
     */
    public final void loadSecondaryAd(String secondaryId) {
        try {
            MyApplication.instance.logAnalyticsEvent("Secondary_Native_Request");

            y5.c_2 adLoader = new y5.c_2(context, secondaryId);
            adLoader.b(new NativeAdLoadCallback(this, 1));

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


            adLoader.c(new NativeLoadListener(this, 1));
            y5.d_2 adLo = adLoader.a();

            AdRequestOptions adRequestOptions = new AdRequestOptions();
            adRequestOptions.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adLo.a(new c2_2(adRequestOptions));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
