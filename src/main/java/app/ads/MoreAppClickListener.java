/*
 * A click handler for the fallback ad's button. It opens the chosen app's URL with an ACTION_VIEW
 * intent and shows a short toast when nothing on the device can handle it.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.dreamspeak.model.Modules;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.ArrayList;

public final class MoreAppClickListener implements View.OnClickListener {
    public final ArrayList apps;
    public final int position;
    public final NativeAdFallbackListener owner;

    /**
     * The list and position are fixed at creation; position must be a valid index into apps, or
     * get throws.
     */
    public MoreAppClickListener(NativeAdFallbackListener owner, ArrayList apps, int position) {
        this.owner = owner;
        this.apps = apps;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        NativeAdFallbackListener owner = this.owner;
        ArrayList apps = this.apps;
        int position = this.position;

        String url = ((Modules.MoreAppItem)apps.get(position)).url;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no app handles the URI; it is caught
        // here, so the click ends in a toast rather than a crash.
        try {
            owner.owner.context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Context context = owner.owner.context;
            String message = context.getString(R.string.something_went_wrong);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
