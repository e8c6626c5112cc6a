/*
 * Runnable that collects promoted apps through AppUtils.getUninstalledApps on whatever thread runs
 * it, then posts a BannerAdUpdater to the screen's main looper, because that updater changes
 * views.
 */
package app.ads2;

import android.os.Handler;
import android.widget.FrameLayout;

import com.example.dreamspeak.askDream.AskDreamActivity;

import java.util.ArrayList;

import app.data.AppUtils;

public final class MoreAppLoader implements Runnable {
    public final AskDreamActivity activity;
    /**
     * Holds the promoted-app card; slot holds the fallback banner.
     */
    public final FrameLayout container;
    public final FrameLayout slot;

    public MoreAppLoader(AskDreamActivity askDreamActivity, FrameLayout layoutMoreApps, FrameLayout frameLayoutContainer) {
        this.activity = askDreamActivity;
        this.container = layoutMoreApps;
        this.slot = frameLayoutContainer;
    }

    @Override
    public final void run() {
        AskDreamActivity askDreamActivity = this.activity;
        ArrayList uninstalledApps = AppUtils.getUninstalledApps(askDreamActivity);
        new Handler(askDreamActivity.getMainLooper()).post(new BannerAdUpdater(this, uninstalledApps));
    }
}
