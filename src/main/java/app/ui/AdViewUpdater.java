/*
 * Runs on the main thread with the list AdLoader produced and picks one of three outcomes. A
 * non-empty list for a non-subscriber fills the ad views with one randomly chosen app and wires
 * its button to a MoreAppClickListener. A non-empty list for a subscriber only hides the progress
 * view. An empty list shows a BannerAdHolder banner to non-subscribers, otherwise hides the
 * container.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.BannerAdHolder;
import app.ads.LogoImageTarget;

import com.bumptech.glide.RequestBuilder;
import com.example.dreamspeak.application.MyApplication;
import androidx.appcompat.app.AppCompatActivity;
import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shows a random promoted app in the ad slot, or falls back to a banner ad
 * when there is none; nothing is shown to subscribed users.
 */
public final class AdViewUpdater implements Runnable {

    public final AdLoader loader;
    public final ArrayList<Modules.MoreAppItem> items;

    public AdViewUpdater(AdLoader loader, ArrayList<Modules.MoreAppItem> items) {
        this.loader = loader;
        this.items = items;
    }

    @Override
    public void run() {
        if (items.size() > 0) {
            if (!MyApplication.instance.isSubscribed()) {
                // One index is drawn and reused for headline, body, logo and click listener, so
                // all four describe the same app; nextInt(size) yields 0 to size - 1, e.g. 0, 1 or
                // 2 for three items.
                int random = new Random().nextInt(items.size());
                ImageView logo = loader.activity.findViewById(R.id.ad_imgIcon);
                AppCompatActivity activity = loader.activity;
                ((TextView) activity.findViewById(R.id.ad_headline)).setText(items.get(random).name);
                ((TextView) activity.findViewById(R.id.ad_body)).setText(items.get(random).subTitle);
                AppCompatButton b = activity.findViewById(R.id.ad_call_to_action);
                b.setText(activity.getString(R.string.use_app));
                b.setOnClickListener(new MoreAppClickListener(this, random));
                RequestBuilder request = com.bumptech.glide.Glide.with(activity).k().load(items.get(random).logo);
                request.x(new LogoImageTarget(logo, 10), request);
            } else {
                loader.progressView.setVisibility(View.GONE);
            }
        } else {
            loader.adContainer.setVisibility(View.VISIBLE);
            loader.progressView.setVisibility(View.GONE);
            // Any exception from the banner setup is only printed; the visibility changes made
            // above stay in place.
            try {
                if (!MyApplication.instance.isSubscribed()) {
                    BannerAdHolder holder = new BannerAdHolder(loader.activity);
                    // When detachBannerView returns null, the container is hidden rather than
                    // shown empty.
                    View view = holder.detachBannerView();
                    if (view != null) {
                        // Old children are cleared first so repeated runs leave a single banner in
                        // the container.
                        loader.adContainer.removeAllViews();
                        loader.adContainer.addView(view);
                    } else {
                        loader.adContainer.setVisibility(View.GONE);
                    }
                } else {
                    loader.adContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
