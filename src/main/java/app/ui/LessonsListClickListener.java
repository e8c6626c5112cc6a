/*
 * Handles the two buttons of LessonsListActivity: action 0 goes back, any other value hides the
 * retry, list and text views, shows the loading layout and schedules a DelayedTask one second
 * later.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import app.proto.ViewUtils;
import callbacks.DelayedTask;

import com.example.dreamspeak.howToSleepBetter.LessonsListActivity;

public final class LessonsListClickListener implements View.OnClickListener {

    public final int action; // 0 = back, otherwise retry
    public final LessonsListActivity activity;

    public LessonsListClickListener(LessonsListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            activity.onBackPressed();
            return;
        }
        ViewUtils.handleClick(v);
        activity.retryLayout.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);
        activity.lessonTextView.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);

        // new Handler() binds to the looper of the clicking thread, the main thread for a click,
        // so the DelayedTask runs there after 1000 ms.
        new Handler().postDelayed(new DelayedTask(18, activity), 1000);
    }
}
