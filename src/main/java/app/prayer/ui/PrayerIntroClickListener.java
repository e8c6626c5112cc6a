/*
 * Routes clicks on the prayer intro screen by action code. Action 0 goes back, and any other value
 * runs ViewUtils.handleClick, records an action with the app's ad config and starts
 * NightPrayerListActivity.
 */
package app.prayer.ui;

import android.content.Intent;
import android.view.View;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.prayers.NightPrayerListActivity;
import com.example.dreamspeak.prayers.PrayerIntroActivity;

import app.proto.ViewUtils;

public final class PrayerIntroClickListener implements View.OnClickListener {
    public final PrayerIntroActivity activity;
    public final int action;

    public PrayerIntroClickListener(PrayerIntroActivity activity, int action){
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                // back click listener
                activity.onBackPressed();
                break;
            default:
                 // opens the prayer list
                ViewUtils.handleClick(v);
                // The action is recorded before the list screen starts, as the list screen's tab
                // listeners also do.
                MyApplication.instance.adConfig.recordAction();
                activity.startActivity(new Intent(activity, NightPrayerListActivity.class));
                break;
        }
    }
}
