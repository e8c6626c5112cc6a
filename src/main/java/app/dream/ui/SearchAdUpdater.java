/*
 * Main-looper step for the search screen's ad slot, fed by SearchAdLoader. With no apps, it shows
 * the fallback frame and places a banner there for non-subscribers. With apps, it shows one random
 * entry's name, subtitle, button and logo. For subscribers, the container is hidden.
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

public final class SearchAdUpdater implements Runnable {
    public final SearchAdLoader loader;
    public final ArrayList apps;

    public SearchAdUpdater(SearchAdLoader loader, ArrayList apps) {
        this.loader = loader;
        this.apps = apps;
    }

    @Override
    public final void run() {
        // Only an empty list reaches here. The container is hidden before the subscription check,
        // so it stays hidden even if that check throws.
        if (apps.size() <= 0) {
            loader.fallbackLayout.setVisibility(View.VISIBLE);
            loader.adContainer.setVisibility(View.GONE);
            try {
                if (!MyApplication.instance.isSubscribed())
                    showBanner(loader.fallbackLayout);
                else
                    loader.fallbackLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (!MyApplication.instance.isSubscribed()) {
            // nextInt(size) yields 0 to size-1, so with two apps the slot shows item 0 or 1, and
            // the listener below gets the same index.
            int rIndex = new Random().nextInt(apps.size());
            ImageView iconView = loader.activity.findViewById(R.id.ad_imgIcon);
            TextView headlineView = loader.activity.findViewById(R.id.ad_headline);
            TextView bodyView = loader.activity.findViewById(R.id.ad_body);
            headlineView.setText(((Modules.MoreAppItem) apps.get(rIndex)).name);
            bodyView.setText(((Modules.MoreAppItem) apps.get(rIndex)).subTitle);

            AppCompatButton actionButton = loader.activity.findViewById(R.id.ad_call_to_action);
            actionButton.setText(loader.activity.getString(R.string.use_app));
            actionButton.setOnClickListener(new SearchMoreAppClickListener(this, rIndex));

            // The text and the click handler are already set at this point; only the logo load is
            // skipped when the activity is finishing or destroyed.
            if (loader.activity.isFinishing() || loader.activity.isDestroyed()) return;
            RequestBuilder requestBuilder = Glide.with(loader.activity).k().load(((Modules.MoreAppItem) apps.get(rIndex)).logo);
            requestBuilder.x(new LogoImageTarget(iconView, 7), requestBuilder);
        } else loader.adContainer.setVisibility(View.GONE);
    }

    /**
     * Same banner placement as in MoreAppsAdUpdater: a detached banner replaces the frame's
     * children, and a null one hides the frame.
     */
    private void showBanner(FrameLayout frameLayout) {
        BannerAdHolder adHolder = new BannerAdHolder(loader.activity);
        View bannerView = adHolder.detachBannerView();
        if (bannerView != null) {
            frameLayout.removeAllViews();
            frameLayout.addView(bannerView);
        } else frameLayout.setVisibility(View.GONE);
    }
}
