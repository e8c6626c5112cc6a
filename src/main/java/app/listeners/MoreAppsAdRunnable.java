/*
 * Fills the ad area of the settings screen from the gathered app list, and must run on the main
 * thread because it changes views. For a user who is not subscribed, a non-empty list shows one
 * item picked at random as a house ad, with a button bound to that same index. Subscribed users
 * get the ad layout hidden. An empty list falls back to a banner in the container.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.BannerAdHolder;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;
import java.util.Random;

import app.ads.LogoImageTarget;

public final class MoreAppsAdRunnable implements Runnable {
    public final MoreAppsLoader task;
    public final ArrayList items;

    public MoreAppsAdRunnable(MoreAppsLoader task, ArrayList items) {
        this.task = task;
        this.items = items;
    }

    @Override
    public void run() {
        if (items.size() > 0) {
            boolean isRemoveAdsEnabled = MyApplication.instance.isSubscribed();
            if (!isRemoveAdsEnabled) {
                Random random = new Random();
                // nextInt(size) returns 0 to size-1, so with three items id is 0, 1 or 2 and is
                // always a valid index.
                int id = random.nextInt(items.size());
                ImageView ad_imgIcon = task.activity.findViewById(R.id.ad_imgIcon);

                TextView ad_headline = task.activity.findViewById(R.id.ad_headline);
                ad_headline.setText(((Modules.MoreAppItem) items.get(id)).name);
                TextView ad_body = task.activity.findViewById(R.id.ad_body);
                ad_body.setText(((Modules.MoreAppItem) items.get(id)).subTitle);
                AppCompatButton ad_call_to_action = task.activity.findViewById(R.id.ad_call_to_action);
                ad_call_to_action.setText(task.activity.getString(R.string.use_app));
                ad_call_to_action.setOnClickListener(new MoreAppClickListener(this, id));

                // Load the app logo into the icon
                com.bumptech.glide.RequestBuilder rm = com.bumptech.glide.Glide.with(task.activity)
                        .k().load(((Modules.MoreAppItem) items.get(id)).logo);
                rm.x(new LogoImageTarget(ad_imgIcon, 2), rm);
            } else {
                // Only adLayout is hidden here; adContainer keeps whatever visibility it already
                // had.
                task.adLayout.setVisibility(View.GONE);
            }
        } else {
            task.adContainer.setVisibility(View.VISIBLE);
            task.adLayout.setVisibility(View.GONE);
            try {
                if (!MyApplication.instance.isSubscribed()) {
                    final BannerAdHolder holder = new BannerAdHolder(task.activity);
                    final View adLayout = holder.detachBannerView();
                    if (null != adLayout) {
                        // Existing children are removed first, so the container then holds only
                        // this banner.
                        task.adContainer.removeAllViews();
                        task.adContainer.addView(adLayout);
                    } else {
                        task.adContainer.setVisibility(View.GONE);
                    }
                } else {
                    task.adContainer.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
