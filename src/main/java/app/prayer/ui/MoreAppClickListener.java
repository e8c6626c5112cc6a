/*
 * Opens the store listing of one app shown in the prayer detail screen's ad card. On click it
 * reads the item at the stored position from the PrayerDetailAdLoader's list and builds a VIEW
 * intent from that item's url. It starts the intent from the activity reached through the loader's
 * adContainer field, and shows a short error toast when nothing can handle it.
 */
package app.prayer.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

public final class MoreAppClickListener implements View.OnClickListener {
    public final int position;
    public final PrayerDetailAdLoader loader;

    public MoreAppClickListener(PrayerDetailAdLoader loader, int position) {
        this.position = position;
        this.loader = loader;
    }

    @Override
    public void onClick(View v) {
        PrayerDetailAdLoader loader = this.loader;
        // The cast expects the loader's list to hold Modules.MoreAppItem entries at this position.
        String url = ((Modules.MoreAppItem) loader.items.get(position)).url;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            loader.adContainer.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Context context = loader.adContainer.activity;
            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
