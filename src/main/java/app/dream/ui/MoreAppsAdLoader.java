/*
 * First step of the promoted-app slot on the sub-category screen. It collects the apps that
 * AppUtils reports as not installed, then posts a MoreAppsAdUpdater to the main looper so that all
 * view work happens there. The updater and its click listener later read the three fields.
 */
package app.dream.ui;

import android.os.Handler;
import android.widget.FrameLayout;

import app.data.AppUtils;
import com.example.dreamspeak.dream.DreamSubCategoryActivity;

import java.util.ArrayList;

public final class MoreAppsAdLoader implements Runnable {
    public final DreamSubCategoryActivity activity;
    public final FrameLayout adContainer;
    public final FrameLayout fallbackLayout;

    public MoreAppsAdLoader(DreamSubCategoryActivity dreamSubCategoryActivity, FrameLayout containerLayout, FrameLayout bannerLayout) {
        this.activity = dreamSubCategoryActivity;
        this.adContainer = containerLayout;
        this.fallbackLayout = bannerLayout;
    }

    @Override
    public final void run() {
        ArrayList appList = AppUtils.getUninstalledApps(activity);
        new Handler(activity.getMainLooper()).post(new MoreAppsAdUpdater(this, appList));
    }
}
