/*
 * Gathers the list from AppUtils.getUninstalledApps on whatever thread runs it, then posts a
 * FaqAdUpdater carrying that list to the activity's main looper, so all view changes happen on the
 * main thread.
 */
package app.listeners;

import android.os.Handler;
import android.widget.FrameLayout;

import com.example.dreamspeak.activities.FAQActivity;

import app.data.AppUtils;

import java.util.ArrayList;

public final class FaqAdLoader implements Runnable {
    public final FAQActivity activity;
    public final FrameLayout adLayout;
    public final FrameLayout emptyLayout;

    public FaqAdLoader(FAQActivity activity, FrameLayout adLayout, FrameLayout emptyLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public final void run() {
        ArrayList newList = AppUtils.getUninstalledApps(activity);
        (new Handler(activity.getMainLooper())).post(new FaqAdUpdater(this, newList));
    }
}
