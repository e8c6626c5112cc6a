/*
 * Search-screen counterpart of MoreAppsAdLoader. It gathers the apps that AppUtils reports as not
 * installed and posts a SearchAdUpdater with that list to the activity's main looper, which then
 * fills or hides adContainer and fallbackLayout.
 */
package app.dream.ui;

import android.os.Handler;
import android.widget.FrameLayout;

import app.data.AppUtils;
import com.example.dreamspeak.dream.DreamSearchActivity;

import java.util.ArrayList;

public final class SearchAdLoader implements Runnable {
    public final DreamSearchActivity activity;
    public final FrameLayout adContainer;
    public final FrameLayout fallbackLayout;

    public SearchAdLoader(DreamSearchActivity activity, FrameLayout containerLayout, FrameLayout adLayout) {
        this.activity = activity;
        this.adContainer = containerLayout;
        this.fallbackLayout = adLayout;
    }

    @Override
    public final void run() {
        ArrayList appList = AppUtils.getUninstalledApps(activity);
        new Handler(activity.getMainLooper()).post(new SearchAdUpdater(this, appList));
    }
}
