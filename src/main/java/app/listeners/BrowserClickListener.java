/*
 * Handles the browser screen's buttons: mode 0 goes back, and any other mode asks the activity to
 * load the page for its urlType.
 */
package app.listeners;

import android.view.View;

import com.example.dreamspeak.activities.BrowserActivity;

public final class BrowserClickListener implements View.OnClickListener {

    public final int mode;
    public final BrowserActivity activity;

    public BrowserClickListener(BrowserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = BrowserActivity.DEFAULT_MODE;
                activity.onBackPressed();
                break;
            default:
                // urlType is read from the activity at click time, not when the listener is
                // created.
                activity.loadPageIfOnline(activity.urlType);
                break;
        }
    }
}
