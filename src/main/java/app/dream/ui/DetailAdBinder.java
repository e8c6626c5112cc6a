/*
 * Fills the detail screen's ad card on the main thread from the item list built by DetailAdLoader.
 * With at least one item and no subscription, it shows one randomly chosen item's name, subtitle
 * and logo, and wires the button to DetailMoreAppClickListener with that index. A subscriber just
 * has adLayout hidden. With an empty list, adLayout is hidden and placeholderLayout falls back to
 * a banner view from BannerAdHolder. The placeholder is hidden too when no banner view comes back
 * or the user is subscribed.
 */
package app.dream.ui;

import android.view.View;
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

public final class DetailAdBinder implements Runnable {
    public final DetailAdLoader owner;
    /**
     * Shared with DetailMoreAppClickListener, which reads the chosen index from this same list at
     * click time, so the list must still hold that item then.
     */
    public final ArrayList moreApps;

    public DetailAdBinder(DetailAdLoader owner, ArrayList moreApps) {
        this.owner = owner;
        this.moreApps = moreApps;
    }

    @Override
    public void run() {
        if (moreApps.size() > 0) {
            if (!MyApplication.instance.isSubscribed()) {
                AppCompatButton callToActionButton;

                // Random.nextInt needs a positive bound, which the size check above guarantees;
                // with 3 items the index is 0, 1 or 2.
                int size = new Random().nextInt(moreApps.size());
                ImageView imgIcon = owner.activity.findViewById(R.id.ad_imgIcon);
                ((TextView) owner.activity.findViewById(R.id.ad_headline)).setText(((Modules.MoreAppItem) moreApps.get(size)).name);
                ((TextView) owner.activity.findViewById(R.id.ad_body)).setText(((Modules.MoreAppItem) moreApps.get(size)).subTitle);
                callToActionButton = owner.activity.findViewById(R.id.ad_call_to_action);
                callToActionButton.setText(owner.activity.getString(R.string.use_app));
                callToActionButton.setOnClickListener(new DetailMoreAppClickListener(this, size));
                RequestBuilder request = Glide.with(owner.activity)
                        .k()
                        .load(((Modules.MoreAppItem) moreApps.get(size)).logo);
                request.x(new LogoImageTarget(imgIcon, 5), request);
                return;
            }
            owner.adLayout.setVisibility(View.GONE);
            return;
        }
        owner.placeholderLayout.setVisibility(View.VISIBLE);
        owner.adLayout.setVisibility(View.GONE);
        try {
            if (!MyApplication.instance.isSubscribed()) {
                BannerAdHolder bannerAdHolder = new BannerAdHolder(owner.activity);
                View bannerAdView = bannerAdHolder.detachBannerView();
                if (bannerAdView != null) {
                    // Cleared first so that a repeated run leaves one banner in the placeholder
                    // instead of stacking them.
                    owner.placeholderLayout.removeAllViews();
                    owner.placeholderLayout.addView(bannerAdView);
                    return;
                } else {
                    owner.placeholderLayout.setVisibility(View.GONE);
                    return;
                }
            }
            owner.placeholderLayout.setVisibility(View.GONE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
