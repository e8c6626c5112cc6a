/*
 * Chooses what fills the home screen's bottom slot in two phases: run() does the app lookup on
 * whatever thread executes it, then posts a main-thread lambda that calls either showHouseAd or
 * showBanner. The fields are only the views these two methods show and hide. showHouseAd fills and
 * reveals the native container. showBanner hides the native container and reveals the banner views
 * only when a banner view can be detached.
 */
package home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;
import java.util.Random;

import app.ads.BannerAdHolder;
import app.data.AppUtils;

/**
 * The home screen's bottom house ad. Runs on a background thread to find the listed apps that are
 * not installed (moreapps.json), then on the main thread shows a random one in the native
 * container; with none, the banner strip and a banner take its place.
 */
public final class BottomAdLoader implements Runnable {
    public final MainActivity activity;
    public final FrameLayout nativeContainer;
    public final FrameLayout bannerContainer;
    public final LinearLayout bottomBanner;

    public BottomAdLoader(MainActivity activity, FrameLayout nativeContainer, FrameLayout bannerContainer, LinearLayout bottomBanner) {
        this.activity = activity;
        this.nativeContainer = nativeContainer;
        this.bannerContainer = bannerContainer;
        this.bottomBanner = bottomBanner;
    }

    @Override
    public void run() {
        ArrayList<Modules.MoreAppItem> apps;
        // A lookup that throws counts as "no apps", so the banner path still runs instead of the
        // worker thread ending with an exception.
        try {
            apps = AppUtils.getUninstalledApps(activity);
        } catch (Exception e) {
            apps = new ArrayList<>();
        }
        // A second, effectively final variable is needed because the lambda cannot capture apps,
        // which the catch block may reassign.
        ArrayList<Modules.MoreAppItem> found = apps;
        activity.runOnUiThread(() -> {
            // The lookup can finish after the user has left the home screen, so views of a
            // finishing or destroyed activity are not touched.
            if (activity.isFinishing() || activity.isDestroyed()) return;
            // Any entry can be picked: with three apps, nextInt(3) yields 0, 1 or 2.
            if (found.isEmpty()) showBanner();
            else showHouseAd(found.get(new Random().nextInt(found.size())));
        });
    }

    public final void showHouseAd(Modules.MoreAppItem app) {
        // Inflated with attachToRoot false, so the view is added only after the container has been
        // cleared below.
        View adView = LayoutInflater.from(activity).inflate(R.layout.custom_ad_layout, nativeContainer, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(app.name);
        ((TextView) adView.findViewById(R.id.ad_body)).setText(app.subTitle);
        AppCompatButton callToAction = adView.findViewById(R.id.ad_call_to_action);
        callToAction.setText(activity.getString(R.string.use_app));
        // The listener captures this item's url, so a tap opens the app that is shown even if a
        // later run picks another.
        callToAction.setOnClickListener(v -> AppUtils.openUrl(activity, app.url));
        ImageView icon = adView.findViewById(R.id.ad_imgIcon);
        com.bumptech.glide.Glide.with(activity).load(app.logo).into(icon);
        // Clearing first makes a repeated run replace the previous ad instead of stacking a second
        // one.
        nativeContainer.removeAllViews();
        nativeContainer.addView(adView);
        nativeContainer.setVisibility(View.VISIBLE);
    }

    public final void showBanner() {
        nativeContainer.setVisibility(View.GONE);
        // A new holder is built on every call. When it has no view to give, both banner views are
        // hidden and the bottom area collapses with no ad at all.
        View banner = new BannerAdHolder(activity).detachBannerView();
        if (banner != null) {
            bannerContainer.setVisibility(View.VISIBLE);
            bottomBanner.setVisibility(View.VISIBLE);
            bannerContainer.removeAllViews();
            bannerContainer.addView(banner);
        } else {
            bannerContainer.setVisibility(View.GONE);
            bottomBanner.setVisibility(View.GONE);
        }
    }
}
