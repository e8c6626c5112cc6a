/*
 * Fetches the promoted-app list on whichever thread calls run, then hands that list to an
 * AdViewUpdater posted on the activity's main looper, which fills or hides the ad views held in
 * these fields.
 */
package app.ui;

import android.os.Handler;
import android.widget.FrameLayout;

import app.data.AppUtils;

import androidx.appcompat.app.AppCompatActivity;
import com.example.dreamspeak.model.Modules;

import java.util.ArrayList;

/** Reads the uninstalled promoted apps and posts the ad view update to the main thread. */
public final class AdLoader implements Runnable {

    public final AppCompatActivity activity;
    public final FrameLayout progressView;
    public final FrameLayout adContainer;

    public AdLoader(AppCompatActivity activity, FrameLayout progressView, FrameLayout adContainer) {
        this.activity = activity;
        this.progressView = progressView;
        this.adContainer = adContainer;
    }

    @Override
    public void run() {
        // No view is touched before the post below, so this lookup may run on any thread.
        ArrayList<Modules.MoreAppItem> items = AppUtils.getUninstalledApps(activity);
        new Handler(activity.getMainLooper()).post(new AdViewUpdater(this, items));
    }
}
