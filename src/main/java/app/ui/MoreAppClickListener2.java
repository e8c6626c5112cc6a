/*
 * Click handler for the ad button built by AdViewUpdater2: looks up the item at the stored index
 * in the updater's list and opens its url with an ACTION_VIEW intent, toasting an error message
 * when no activity handles it.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

/** Opens the link of the promoted app at the given index. */
public final class MoreAppClickListener2 implements View.OnClickListener {

    public final AdViewUpdater2 updater;
    public final int index;

    public MoreAppClickListener2(AdViewUpdater2 updater, int index) {
        this.updater = updater;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The index came from nextInt over this same list, so it is valid while the list keeps its
        // size.
        Modules.MoreAppItem app = updater.items.get(index);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.url));
        try {
            updater.loader.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(updater.loader.activity,
                    updater.loader.activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
