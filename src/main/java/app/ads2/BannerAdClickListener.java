/*
 * Click handler for a promoted-app banner: opens the URL of the item at the stored position in the
 * updater's list with an ACTION_VIEW intent, and shows a short toast with the generic error text
 * when no installed app can handle the link.
 */
package app.ads2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

public final class BannerAdClickListener implements View.OnClickListener {
    public final BannerAdUpdater updater;
    public final int position;

    public BannerAdClickListener(BannerAdUpdater bannerAdUpdater, int i) {
        this.updater = bannerAdUpdater;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        BannerAdUpdater bannerAdUpdater = this.updater;
        String str = ((Modules.MoreAppItem) bannerAdUpdater.items.get(this.position)).url;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        try {
            bannerAdUpdater.loader.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Context context = bannerAdUpdater.loader.activity;
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, context.getString(R.string.something_went_wrong), 0).show();
        }
    }
}
