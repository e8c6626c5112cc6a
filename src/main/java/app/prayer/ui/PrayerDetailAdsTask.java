/*
 * Gets the list that AppUtils.getUninstalledApps returns for the detail activity. It then posts a
 * PrayerDetailAdLoader holding that list and this task onto the activity's main looper, where the
 * ad card is filled.
 */
package app.prayer.ui;

import android.os.Handler;
import android.widget.FrameLayout;

import com.example.dreamspeak.prayers.NightPrayerDetailActivity;

import java.util.ArrayList;

import app.data.AppUtils;

/*
 * loads the app list and posts the ad loader to the main thread
 * */
public final class PrayerDetailAdsTask implements Runnable {
    public final NightPrayerDetailActivity activity;
    public final FrameLayout loadingView;
    public final FrameLayout adContainer;

    public PrayerDetailAdsTask(NightPrayerDetailActivity activity, FrameLayout loadingView, FrameLayout adContainer) {
        this.activity = activity;
        this.loadingView = loadingView;
        this.adContainer = adContainer;
    }

    @Override
    public void run() {
        ArrayList filteredItems = AppUtils.getUninstalledApps(activity);

        // A Handler on the main looper is used so the loader touches views on the UI thread,
        // whichever thread runs this task.
        new Handler(activity.getMainLooper()).post(new PrayerDetailAdLoader(this, filteredItems));

    }
}
