/*
 * Opens a promoted app's link when its ad button is tapped, reading the item at the stored
 * position in the holder's list.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

public final class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppsAdRunnable holder;
    public final int position;

    public MoreAppClickListener(MoreAppsAdRunnable holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position is the random index that also filled the headline and body, so the link matches
        // the item shown.
        String crossPromoAction = ((Modules.MoreAppItem) holder.items.get(position)).url;
        Intent intKiller = new Intent(Intent.ACTION_VIEW, Uri.parse(crossPromoAction));
        try {
            // If no app can view the URI, startActivity throws ActivityNotFoundException and a
            // short toast appears instead.
            holder.task.activity.startActivity(intKiller);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(holder.task.activity, holder.task.activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
