/*
 * Handles back and retry for SubLessonListActivity: action 0 calls onBackPressed, any other value
 * hides the retry layout, lesson list and title, shows the loading layout and posts a DelayedTask
 * for one second later.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import app.proto.ViewUtils;
import callbacks.DelayedTask;

import com.example.dreamspeak.howToSleepBetter.SubLessonListActivity;

public final class SubLessonClickListener implements View.OnClickListener {

    public final int action; // 0 = back, otherwise retry
    public final SubLessonListActivity activity;

    public SubLessonClickListener(SubLessonListActivity activity, int action) {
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
        activity.lessonList.setVisibility(View.GONE);
        activity.lessonTitleView.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);

        // The Handler uses the looper of the click thread, the main one, so the DelayedTask runs
        // on the UI thread after 1000 ms.
        new Handler().postDelayed(new DelayedTask(19, activity), 1000);
    }
}
