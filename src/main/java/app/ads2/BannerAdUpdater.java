/*
 * Runs on the main thread, posted by MoreAppLoader with the list from AppUtils.getUninstalledApps,
 * and fills the ask-dream screen's ad area. A non-empty list shows one random app, with its name,
 * subtitle, logo and a button that opens its link, unless the user is subscribed, in which case
 * the container is hidden. An empty list hides that container and shows the slot instead, which
 * gets a banner view for non-subscribers and is hidden otherwise.
 */
package app.ads2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ads.BannerAdHolder;

import app.ads.LogoImageTarget;

import java.util.ArrayList;
import java.util.Random;

public final class BannerAdUpdater implements Runnable {
    public final MoreAppLoader loader;
    public final ArrayList items;

    public BannerAdUpdater(MoreAppLoader loader, ArrayList items) {
        this.loader = loader;
        this.items = items;
    }

    @Override
    public final void run() {
        if (items.size() > 0) {
            if (!MyApplication.instance.isSubscribed()) {
                // Randomly select an item
                int randomIndex = new Random().nextInt(items.size());

                ImageView image = loader.activity.findViewById(R.id.ad_imgIcon);

                ((TextView)loader.activity.findViewById(R.id.ad_headline)).setText(((Modules.MoreAppItem) items.get(randomIndex)).name);
                ((TextView)loader.activity.findViewById(R.id.ad_body)).setText(((Modules.MoreAppItem) items.get(randomIndex)).subTitle);

                AppCompatButton cta = loader.activity.findViewById(R.id.ad_call_to_action);
                cta.setText(loader.activity.getString(R.string.use_app));
                cta.setOnClickListener(new BannerAdClickListener(this, randomIndex));

                RequestBuilder requestBuilder = Glide.with(loader.activity).k().load(((Modules.MoreAppItem) items.get(randomIndex)).logo);

                requestBuilder.x(new LogoImageTarget(image, 3), requestBuilder);

            } else {
                loader.container.setVisibility(View.GONE);
            }
        } else {
            // The slot is made visible before the banner attempt; it is hidden again if no banner
            // view comes back or the user is subscribed.
            loader.slot.setVisibility(View.VISIBLE);
            loader.container.setVisibility(View.GONE);

            try {
                if (!MyApplication.instance.isSubscribed()) {
                    BannerAdHolder holder = new BannerAdHolder(loader.activity);
                    View bannerView = holder.detachBannerView();
                    if (bannerView != null) {
                        loader.slot.removeAllViews();
                        loader.slot.addView(bannerView);
                    } else {
                        loader.slot.setVisibility(View.GONE);
                    }
                } else {
                    loader.slot.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
