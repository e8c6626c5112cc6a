/*
 * Builds a banner slot. It reads primary and secondary ad unit ids from remote config, inflates a
 * layout, sizes its container from a computed adaptive size and, when the banner tag is enabled,
 * requests one of the two sources. adConfig.secondaryFirst decides which source goes first.
 * AdEventListener switches to the other source on failure, using the shared retried flag, and
 * places the loaded view into container. Callers take the whole slot through detachBannerView. The
 * context must be an Activity, because computeAdSize casts it to one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;

import app.config.AdConfig;

public final class BannerAdHolder {
    public final Context context;
    public final String primaryAdUnitId;
    public final String secondaryAdUnitId;

    public final View bannerView;
    public final FrameLayout container;
    public final y5.g_2 adSize;

    public y5.h_2 adView;
    public z5.b_2 adManagerView;

    /**
     * Set by AdEventListener on the first failure, so at most one switch between sources happens
     * per holder.
     */
    public boolean retried = false;

    public BannerAdHolder(Context context) {
        this.context = context;
        String primaryBanner = "tag_dream_app_admob_banner_id";
        // getClass() here only forces a NullPointerException if adConfig is null.
        MyApplication.instance.adConfig.getClass();
        String remoteConfig = MyApplication.instance.remoteConfig.getString(primaryBanner);
        // An empty remote value falls back to a built-in unit id, so neither id field ends up
        // empty.
        if (remoteConfig.isEmpty()) {
            remoteConfig = "ca-app-pub-0000000000000000/1111111111";
        }

        this.primaryAdUnitId = remoteConfig;
        primaryBanner = "Secondary_Banner_Ad_Id";
        MyApplication.instance.adConfig.getClass();
        remoteConfig = MyApplication.instance.remoteConfig.getString(primaryBanner);
        if (remoteConfig.isEmpty()) {
            remoteConfig = "ca-app-pub-0000000000000000/2222222222";
        }

        this.secondaryAdUnitId = remoteConfig;
        this.bannerView = LayoutInflater.from(context).inflate(R.layout.admob_adptvice_banner_layout, null);
        View view = this.bannerView;
        // container must be assigned before computeAdSize runs, because that method reads the
        // container's width.
        this.container = view.findViewById(R.id.ad_view_container);
        this.adSize = computeAdSize();
        ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
        layoutParams.height = v8.b_2.i(context, this.adSize.b);
        this.container.setLayoutParams(layoutParams);
        MyApplication.instance.adConfig.getClass();
        // When this tag is disabled, the view is still built and its container sized, but no ad is
        // requested.
        if (!AdConfig.isEnabled("tag_dream_app_admob_fb_banner_tag")) return;

        if (MyApplication.instance.adConfig.secondaryFirst) {
            loadSecondaryBanner();
        } else {
            try {
                loadPrimaryBanner();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same as the one-argument constructor, except that the primary id comes from a different
     * remote-config key with a different built-in fallback.
     */
    public BannerAdHolder(Context context, int start) {
        this.context = context;
        String primaryBanner = "tag_dream_app_progress_bottom_admob_banner_id";
        MyApplication.instance.adConfig.getClass();
        String remoteConfig = MyApplication.instance.remoteConfig.getString(primaryBanner);
        if (!remoteConfig.isEmpty()) {
            this.primaryAdUnitId = remoteConfig;

        } else {
            this.primaryAdUnitId = "ca-app-pub-0000000000000000/2222222222";
        }

        primaryBanner = "Secondary_Banner_Ad_Id";
        MyApplication.instance.adConfig.getClass();
        remoteConfig = MyApplication.instance.remoteConfig.getString(primaryBanner);
        if (remoteConfig.isEmpty()) {
            this.secondaryAdUnitId = "ca-app-pub-0000000000000000/2222222222";
        } else {
            this.secondaryAdUnitId = remoteConfig;
        }

        this.bannerView = LayoutInflater.from(context).inflate(R.layout.admob_adptvice_banner_layout, null);
        View view = this.bannerView;
        this.container = view.findViewById(R.id.ad_view_container);
        this.adSize = computeAdSize();
        ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
        layoutParams.height = v8.b_2.i(context, this.adSize.b);
        this.container.setLayoutParams(layoutParams);
        MyApplication.instance.adConfig.getClass();
        if (!AdConfig.isEnabled("tag_dream_app_admob_fb_banner_tag")) return;

        if (MyApplication.instance.adConfig.secondaryFirst) {
            loadSecondaryBanner();
        } else {
            try {
                loadPrimaryBanner();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Computes an adaptive banner size in dp. The width is the container width, or the screen
     * width when the container has not been laid out yet and reports 0, as during construction.
     * The height comes from width bands, is capped at 15% of the screen height and at 90, and is
     * raised to at least 50. Example: 360 dp wide on a 760 dp tall screen gives
     * round(360/320*50)=56 and a cap of min(90,114)=90, so the size is 360x56.
     */
    public final y5.g_2 computeAdSize() {
        y5.g_2 adSize;

        Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = this.container.getWidth();

        if (adWidthPixels == 0.0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density to get dp, and the cast truncates: 1079 px at density 3
        // gives 359.
        int adWidth = (int) (adWidthPixels / density);
        Context context = this.context;
        int maxHeight = -1;

        if (context != null) {
            // Prefer the application context when there is one.
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }

            Resources resources = context.getResources();

            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();

                if (displayMetrics != null) {
                    Configuration configuration = resources.getConfiguration();


                    if (configuration != null) {
                        // maxHeight holds the screen height in dp at this point; it is reused
                        // below for the ad height.
                        maxHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                    }
                }
            }
        }

        // -1 means the screen height could not be read, so the static y5.g_2.k is used instead of
        // a computed size.
        if (maxHeight == -1) {
            adSize = y5.g_2.k;
        } else {
            //calculateMaxHeight
            float f2 = maxHeight;
            float f3 = adWidth;
            int height = Math.min(90, Math.round(f2 * 0.15F));


            // Width bands: above 655 the 728x90 ratio is scaled, 633 to 655 gives 81, 527 to 632
            // scales 468x60, 433 to 526 gives 68, and 432 or less scales 320x50. Example: 700 dp
            // gives round(700/728*90)=87.
            if (f3 <= 655.0F) {
                if (f3 > 632.0F) {
                    maxHeight = 81;
                } else if (f3 > 526.0F) {
                    maxHeight = Math.round(f3 / 468.0F * 60.0F);
                } else if (f3 > 432.0F) {
                    maxHeight = 68;
                } else {
                    maxHeight = Math.round(f3 / 320.0F * 50.0F);
                }
            } else {
                maxHeight = Math.round(f3 / 728.0F * 90.0F);
            }


            // The 50 floor wins even over the 15% cap. Example: on a 300 dp tall screen the cap is
            // 45, min gives 45, and max raises the result to 50.
            maxHeight = Math.max(Math.min(maxHeight, height), 50);

            adSize = new y5.g_2(adWidth, maxHeight);
        }

        adSize.d = true;

        return adSize;
    }


    /**
     * Calls a() on any previous AdView, then builds a fresh one wired to an AdEventListener of
     * kind 0, so results come back through that listener. Exceptions are printed and otherwise
     * ignored.
     */
    public final void loadPrimaryBanner() {
        MyApplication.instance.logAnalyticsEvent("Primary_Banner_Request");
        try {
            if (this.adView != null) {
                this.adView.a();
            }

            this.adView = new y5.h_2(this.context);

            AdEventListener adEventListener = new AdEventListener(0, this);
            this.adView.setAdListener(adEventListener);
            this.adView.setAdUnitId(this.primaryAdUnitId);
            this.adView.setAdSize(this.adSize);
            y5.e_2 requestBuilder = new y5.e_2();
            y5.f_2 request = new y5.f_2(requestBuilder);
            this.adView.b(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors loadPrimaryBanner for the secondary source, using adManagerView, secondaryAdUnitId
     * and an AdEventListener of kind 1.
     */
    public final void loadSecondaryBanner() {
        MyApplication.instance.logAnalyticsEvent("Secondary_Banner_Request");
        try {
            if (this.adManagerView != null) {
                this.adManagerView.a();
            }
            z5.b_2 newAdManagerView = new z5.b_2(this.context);
            com.bumptech.glide.d_2.n(this.context, "Context cannot be null");
            this.adManagerView = newAdManagerView;
            this.adManagerView.setAdSizes(this.adSize);
            this.adManagerView.setAdUnitId(this.secondaryAdUnitId);
            k8.f_2 builder = new k8.f_2();
            AdEventListener listener = new AdEventListener(1, this);
            z5.a_2 request = new z5.a_2(builder);
            this.adManagerView.c(request);
            this.adManagerView.setAdListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes bannerView from any current parent so the caller can add it to a new one, because an
     * Android view may have only one parent. The same view is returned even if the removal throws.
     */
    public final View detachBannerView() {
        try {
            if (bannerView.getParent() != null)
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            return bannerView;
        } catch (Exception e) {
            e.printStackTrace();
            return bannerView;
        }
    }
}
