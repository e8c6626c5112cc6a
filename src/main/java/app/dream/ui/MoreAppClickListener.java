/*
 * Opens the promoted app shown by MoreAppsAdUpdater. The index fixed at construction picks an item
 * from the updater's list, and that item's url is launched as a view intent from the loader's
 * activity.
 */
package app.dream.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

public final class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppsAdUpdater owner;
    public final int index;

    public MoreAppClickListener(MoreAppsAdUpdater moreAppsAdUpdater, int i2) {
        this.owner = moreAppsAdUpdater;
        this.index = i2;
    }

    @Override
    public final void onClick(View view) {
        // index is the same random position used to fill the headline and body, so the click opens
        // the app that was shown.
        String url = ((Modules.MoreAppItem) owner.apps.get(index)).url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            owner.loader.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.loader.activity, owner.loader.activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
