/*
 * Click handler for a promoted app shown by NativeAdUpdater: builds an ACTION_VIEW intent from the
 * URL of the item at the stored position and starts it from the updater's screen, falling back to
 * a short generic-error toast when no app can open the link.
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

public final class NativeAdClickListener implements View.OnClickListener {
    public final NativeAdUpdater updater;
    /**
     * Index into the updater's items list, fixed when the listener is built.
     */
    public final int position;

    public NativeAdClickListener(NativeAdUpdater nativeAdUpdater, int i) {
        this.updater = nativeAdUpdater;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NativeAdUpdater nativeAdUpdater = this.updater;
        String str = ((Modules.MoreAppItem) nativeAdUpdater.items.get(this.position)).url;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        try {
            nativeAdUpdater.loader.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Context context = nativeAdUpdater.loader.activity;
            Toast.makeText(context, context.getString(R.string.something_went_wrong), 0).show();
        }
    }
}
