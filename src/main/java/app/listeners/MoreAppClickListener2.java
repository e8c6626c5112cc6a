/*
 * Opens the more-apps entry at a fixed index when its view is clicked. The entry's url from
 * owner.moreApps goes into an ACTION_VIEW intent, started from the activity reached through
 * owner.owner. When no app can handle the intent, a short something-went-wrong toast appears
 * instead.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

public final class MoreAppClickListener2 implements View.OnClickListener {
    public final FaqAdUpdater owner;
    public final int index;

    public MoreAppClickListener2(FaqAdUpdater owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        String url = ((Modules.MoreAppItem) owner.moreApps.get(index)).url;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            owner.owner.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Context context = owner.owner.activity;
            Toast.makeText(context, context.getString(R.string.something_went_wrong), 0).show();
        }
    }
}
