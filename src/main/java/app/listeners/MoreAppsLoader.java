/*
 * Gathers the list from AppUtils.getUninstalledApps for the settings screen and posts a
 * MoreAppsAdRunnable with it to the main looper. The view changes therefore happen on the main
 * thread, whichever thread runs this.
 */
package app.listeners;

import android.os.Handler;
import android.widget.FrameLayout;

import com.example.dreamspeak.activities.SettingsActivity;

import app.data.AppUtils;

import java.util.ArrayList;

public final class MoreAppsLoader implements Runnable {
    public final SettingsActivity activity;
    public final FrameLayout adLayout;
    public final FrameLayout adContainer;

    public MoreAppsLoader(SettingsActivity activity, FrameLayout adLayout, FrameLayout adContainer) {
        this.activity = activity;
        this.adLayout = adLayout;
        this.adContainer = adContainer;
    }

    @Override
    public void run() {
        ArrayList items = AppUtils.getUninstalledApps(activity);
        new Handler(activity.getMainLooper()).post(new MoreAppsAdRunnable(this, items));
    }
}
