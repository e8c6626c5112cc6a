/*
 * Fills an activity's house-ad card on the main thread from a list of promoted apps. A subscribed
 * user only sees the container hidden. Otherwise one item picked at random supplies the headline,
 * body, call-to-action text and logo, and the button's click listener receives this runnable and
 * the picked index. With an empty list the container hides, and a banner view, if one is returned,
 * takes the loader's slot; if not, the slot hides too.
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

import java.util.ArrayList;
import java.util.Random;

import app.ads.BannerAdHolder;
import askdream.AdSlotLoader;
import app.ads.LogoImageTarget;

/**
 * Runs on the main thread, posted by AdSlotLoader: one random promoted app fills the house ad;
 * with none, a banner goes into the loader's slot.
 */
public final class NativeAdUpdater implements Runnable {
    public final AdSlotLoader loader;
    /**
     * Entries must be Modules.MoreAppItem, since run() casts the picked entry to that type.
     */
    public final ArrayList items;

    public NativeAdUpdater(AdSlotLoader loader, ArrayList items) {
        this.loader = loader;
        this.items = items;
    }

    @Override
    public final void run() {
        if (MyApplication.instance.isSubscribed()) {
            loader.container.setVisibility(View.GONE);
        } else if (items.size() > 0) {
            // nextInt needs a positive bound, which the size check guarantees; three items give an
            // index from 0 to 2.
            int randomIndex = new Random().nextInt(items.size());
            Modules.MoreAppItem item = (Modules.MoreAppItem) items.get(randomIndex);
            ((TextView) loader.activity.findViewById(R.id.ad_headline)).setText(item.name);
            ((TextView) loader.activity.findViewById(R.id.ad_body)).setText(item.subTitle);
            AppCompatButton cta = loader.activity.findViewById(R.id.ad_call_to_action);
            cta.setText(loader.activity.getString(R.string.use_app));
            // The index lets the click handler reach the same item that was shown.
            cta.setOnClickListener(new NativeAdClickListener(this, randomIndex));
            ImageView image = loader.activity.findViewById(R.id.ad_imgIcon);
            RequestBuilder requestBuilder = Glide.with(loader.activity).k().load(item.logo);
            requestBuilder.x(new LogoImageTarget(image, 3), requestBuilder);
        } else {
            loader.container.setVisibility(View.GONE);
            View bannerView = new BannerAdHolder(loader.activity).detachBannerView();
            if (bannerView != null) {
                loader.slot.setVisibility(View.VISIBLE);
                // Clearing first leaves the slot holding just this banner when run() repeats.
                loader.slot.removeAllViews();
                loader.slot.addView(bannerView);
            } else {
                loader.slot.setVisibility(View.GONE);
            }
        }
    }
}
