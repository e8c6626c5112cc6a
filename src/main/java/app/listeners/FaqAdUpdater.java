/*
 * Fills the FAQ screen's ad slot on the main thread from the list that FaqAdLoader collected. With
 * a non-empty list and no subscription, one random entry supplies the headline, body, logo and
 * click action; for subscribers the slot is hidden. With an empty list the empty layout is shown
 * instead and receives a banner view when one is available; otherwise it too is hidden.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;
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

public final class FaqAdUpdater implements Runnable {
    public final FaqAdLoader owner;
    public final ArrayList moreApps;

    public FaqAdUpdater(FaqAdLoader owner, ArrayList moreApps) {
        this.owner = owner;
        this.moreApps = moreApps;
    }

    @Override
    public final void run() {
        ArrayList moreApps = this.moreApps;
        FaqAdLoader owner = this.owner;
        if (moreApps.size() > 0) {
            boolean subscribed = MyApplication.instance.isSubscribed();
            if (!subscribed) {
                Random rand = new Random();
                // One random index is drawn and reused for every field, so the headline, subtitle,
                // logo and click target all describe the same entry; with 3 entries n is 0, 1 or
                // 2.
                int n = rand.nextInt(moreApps.size());
                ImageView iconView = owner.activity.findViewById(R.id.ad_imgIcon);
                TextView headline = owner.activity.findViewById(R.id.ad_headline);
                headline.setText(((Modules.MoreAppItem) moreApps.get(n)).name);
                TextView body = owner.activity.findViewById(R.id.ad_body);
                body.setText(((Modules.MoreAppItem) moreApps.get(n)).subTitle);
                AppCompatButton ctaButton = owner.activity.findViewById(R.id.ad_call_to_action);
                ctaButton.setText(owner.activity.getString(R.string.use_app));
                ctaButton.setOnClickListener(new MoreAppClickListener2(this, n));
                RequestBuilder builder = Glide.with(owner.activity).k().load(((Modules.MoreAppItem) moreApps.get(n)).logo);
                // The logo is loaded asynchronously by Glide into the icon view through
                // LogoImageTarget.
                builder.x(new LogoImageTarget(iconView, 1), builder);
            } else {
                owner.adLayout.setVisibility(View.GONE);
            }
        } else {
            owner.emptyLayout.setVisibility(View.VISIBLE);
            owner.adLayout.setVisibility(View.GONE);
            try {
                boolean subscribed = MyApplication.instance.isSubscribed();
                FrameLayout container = owner.emptyLayout;
                if (!subscribed) {
                    BannerAdHolder holder = new BannerAdHolder(owner.activity);
                    // A null view means no banner is ready, in which case the container is hidden
                    // rather than left empty.
                    View adView = holder.detachBannerView();
                    if (adView != null) {
                        container.removeAllViews();
                        container.addView(adView);
                    } else {
                        container.setVisibility(View.GONE);
                    }
                } else {
                    container.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception while building the banner is printed and leaves the layouts as set
                // above.
                e.printStackTrace();
            }
        }
    }
}
