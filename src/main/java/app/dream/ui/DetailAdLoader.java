/*
 * Builds the item list with AppUtils.getUninstalledApps and posts a DetailAdBinder carrying it to
 * the activity's main looper, so the view updates happen on the main thread whatever thread calls
 * run.
 */
package app.dream.ui;

import android.os.Handler;
import android.widget.FrameLayout;

import app.data.AppUtils;

import com.example.dreamspeak.dream.DreamDetailActivity;

import java.util.ArrayList;

public final class DetailAdLoader implements Runnable {
    public final DreamDetailActivity activity;
    /**
     * adLayout and placeholderLayout are the two containers the binder toggles; it finds the ad's
     * inner views through activity instead.
     */
    public final FrameLayout adLayout;
    public final FrameLayout placeholderLayout;

    public DetailAdLoader(DreamDetailActivity activity, FrameLayout adLayout, FrameLayout placeholderLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
        this.placeholderLayout = placeholderLayout;
    }

    @Override
    public void run() {
        ArrayList uninstalledApps = AppUtils.getUninstalledApps(activity);
        new Handler(activity.getMainLooper())
                .post(new DetailAdBinder(this, uninstalledApps));
    }
}
