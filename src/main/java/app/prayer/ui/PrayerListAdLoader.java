/*
 * Runs on the main thread after PrayerListAdsTask has collected the apps, and fills the list
 * screen's ad slot. When there are items and no subscription, it picks one at random and writes
 * that item's name, subtitle, button and logo into the card views. When there are items and a
 * subscription, it only hides the loading view. When the list is empty, it shows the container,
 * hides loading and inserts a detached banner view, or hides the container if the user is
 * subscribed or no banner view comes back.
 */
package app.prayer.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.BannerAdHolder;
import app.ads.LogoImageTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.Modules;
import com.example.dreamspeak.prayers.NightPrayerListActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;
import java.util.Random;

/*
 * fills the ad card with a random app from the list, or shows a banner when the list is empty
 * */
public final class PrayerListAdLoader implements Runnable {
    public final PrayerListAdsTask loader;
    public final ArrayList items;

    public PrayerListAdLoader(PrayerListAdsTask loader, ArrayList items) {
        this.loader = loader;
        this.items = items;
    }

    @Override
    public void run() {
        if (!items.isEmpty()) {
            if (!MyApplication.instance.isSubscribed()) {
                // nextInt(size) returns 0 to size-1, so with 3 items the position is 0, 1 or 2.
                // The same index feeds the texts, the logo and ListMoreAppClickListener, so the
                // button opens the app the card shows.
                int position = new Random().nextInt(items.size());
                ImageView iconView = loader.activity.findViewById(R.id.ad_imgIcon);
                NightPrayerListActivity activity = loader.activity;
                ((TextView) activity.findViewById(R.id.ad_headline)).setText(((Modules.MoreAppItem) items.get(position)).name);
                ((TextView) activity.findViewById(R.id.ad_body)).setText(((Modules.MoreAppItem) items.get(position)).subTitle);
                AppCompatButton button = activity.findViewById(R.id.ad_call_to_action);
                button.setText(activity.getString(R.string.use_app));
                button.setOnClickListener(new ListMoreAppClickListener(this, position));
                RequestBuilder request = Glide.with(activity)
                        .k()
                        .load(((Modules.MoreAppItem) items.get(position)).logo);
                // The logo request is finished into a LogoImageTarget built on the icon view.
                request.x(new LogoImageTarget(iconView, 13), request);
            }
            else {
                // Subscribed users with a non-empty list get no card content: only the loading
                // view is hidden, and the container's visibility is left as it was.
                loader.loadingView.setVisibility(View.GONE);
            }
        } else {
            // The container is made visible first, then hidden again on each path that has no
            // banner to show.
            loader.adContainer.setVisibility(View.VISIBLE);
            loader.loadingView.setVisibility(View.GONE);
            try {
                FrameLayout container = loader.adContainer;
                if (!MyApplication.instance.isSubscribed()) {
                    View view = new BannerAdHolder(loader.activity).detachBannerView();
                    if(view != null) {
                        // Old children are removed first, so repeated runs leave exactly one
                        // banner view in the container.
                        container.removeAllViews();
                        container.addView(view);
                    }
                    else container.setVisibility(View.GONE);
                } else
                    container.setVisibility(View.GONE);
            } catch (Exception e) {
                // An exception here is printed and swallowed, leaving the container visible as set
                // above.
                e.printStackTrace();
            }
        }
    }
}
