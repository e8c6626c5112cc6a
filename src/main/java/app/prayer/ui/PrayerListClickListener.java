/*
 * Dispatches clicks on the prayer list screen by action code. Action 0 retries loading, 1 and 2
 * pick a tab after counting the action with the ad config, and any other value goes back.
 */
package app.prayer.ui;

import android.os.Handler;
import android.view.View;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.prayers.NightPrayerListActivity;

import callbacks.DelayedTask;
import app.proto.ViewUtils;

public final class PrayerListClickListener implements View.OnClickListener {
    public final int action;
    public final NightPrayerListActivity activity;
    public PrayerListClickListener(NightPrayerListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(this.action){
            case 0:
                ViewUtils.handleClick(v);
                // Retry shows only the loading layout, hiding the retry panel, both lists, the tab
                // bar and the title until the delayed task runs.
                activity.loadingLayout.setVisibility(View.VISIBLE);
                activity.retryLayout.setVisibility(View.GONE);
                activity.nightPrayersList.setVisibility(View.GONE);
                activity.morningPrayersList.setVisibility(View.GONE);
                activity.prayerTab.setVisibility(View.GONE);
                activity.prayerTitle.setVisibility(View.GONE);
                // A DelayedTask with code 21 runs against the activity one second later. new
                // Handler() binds to the clicking thread's looper, which is the main thread for
                // view clicks.
                new Handler().postDelayed(new DelayedTask(21, activity), 1000L);
                break;
            case 1:
                ViewUtils.handleClick(v);
                // Opening a mode is counted by the ad config first.
                MyApplication.instance.adConfig.recordAction();
                // Action 1 passes true to selectTab and action 2 passes false.
                activity.selectTab(true);
                break;
            case 2:
                ViewUtils.handleClick(v);
                MyApplication.instance.adConfig.recordAction();
                activity.selectTab(false);
                break;
            default:
                // Back skips ViewUtils.handleClick, unlike the other actions.
                activity.onBackPressed();
                break;
        }
    }
}
