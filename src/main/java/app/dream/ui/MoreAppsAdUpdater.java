/*
 * Runs on the main looper with the list gathered by MoreAppsAdLoader and decides what the ad slot
 * shows. An empty list swaps the slot for a banner in the fallback layout. A non-empty list fills
 * the ad views with one randomly chosen app. Subscribers see neither.
 */
package app.dream.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.BannerAdHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;
import app.ads.LogoImageTarget;

import java.util.ArrayList;
import java.util.Random;

public final class MoreAppsAdUpdater implements Runnable {
    public final MoreAppsAdLoader loader;
    public final ArrayList apps;

    public MoreAppsAdUpdater(MoreAppsAdLoader moreAppsAdLoader, ArrayList apps) {
        this.loader = moreAppsAdLoader;
        this.apps = apps;
    }

    @Override
    public final void run() {
        // size is never negative, so this branch is taken only for an empty list.
        if (apps.size() <= 0) {
            loader.fallbackLayout.setVisibility(View.VISIBLE);
            loader.adContainer.setVisibility(View.GONE);
            // Any exception from the subscription check or the banner setup is only logged, and
            // the fallback layout stays visible.
            try {
                if (!MyApplication.instance.isSubscribed()) {
                    showBanner(loader.fallbackLayout);
                } else {
                    loader.fallbackLayout.setVisibility(View.GONE);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return;
        }

        if (!MyApplication.instance.isSubscribed()) {
            // The bound is exclusive, so three apps give an index of 0, 1 or 2; the same index
            // goes to the click listener.
            int rIndex = new Random().nextInt(apps.size());

            ImageView iconView = loader.activity.findViewById(R.id.ad_imgIcon);
            TextView headlineView = loader.activity.findViewById(R.id.ad_headline);
            TextView bodyView = loader.activity.findViewById(R.id.ad_body);
            headlineView.setText(((Modules.MoreAppItem) apps.get(rIndex)).name);
            bodyView.setText(((Modules.MoreAppItem) apps.get(rIndex)).subTitle);

            AppCompatButton actionButton = loader.activity.findViewById(R.id.ad_call_to_action);
            actionButton.setText(loader.activity.getString(R.string.use_app));
            actionButton.setOnClickListener(new MoreAppClickListener(this, rIndex));

            // The logo is not loaded through Glide once the activity is finishing, but the text
            // and the click handler are already set.
            if (!loader.activity.isFinishing()) {
                RequestBuilder requestBuilder = Glide.with(loader.activity).k()
                        .load(((Modules.MoreAppItem) apps.get(rIndex)).logo);
                requestBuilder.x(new LogoImageTarget(iconView, 8), requestBuilder);
            }
        } else {
            loader.adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the banner view out of a new BannerAdHolder into the given frame. removeAllViews runs
     * first so the frame holds only the banner, and a null banner hides the frame instead.
     */
    private void showBanner(FrameLayout frameAnyHolder) {
        BannerAdHolder adHolder = new BannerAdHolder(loader.activity);
        View bannerView = adHolder.detachBannerView();
        if (bannerView != null) {
            frameAnyHolder.removeAllViews();
            frameAnyHolder.addView(bannerView);
        } else
            frameAnyHolder.setVisibility(View.GONE);
    }
}
