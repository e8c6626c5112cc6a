/*
 * Click handler for the search screen's promoted-app button, working like the detail and category
 * variants but reaching its list and activity through SearchAdUpdater's apps and loader fields.
 */
package app.dream.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

/**
 * Opens the link of a promoted app chosen by SearchAdUpdater. position must index owner.apps.
 */
public final class SearchMoreAppClickListener implements View.OnClickListener {
    public final SearchAdUpdater owner;
    public final int position;

    public SearchMoreAppClickListener(SearchAdUpdater owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String url = ((Modules.MoreAppItem) owner.apps.get(position)).url;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            // The same activity starts the intent and shows the toast when
            // ActivityNotFoundException means nothing can open the url.
            owner.loader.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.loader.activity, owner.loader.activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
