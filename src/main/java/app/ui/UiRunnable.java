package app.ui;

import android.view.View;

import com.example.dreamspeak.howToSleepBetter.SubLessonListActivity;

import app.listeners.CallbackAdapter;

/**
 * Posted to the sub-lesson screen's main looper by its load callback (CallbackAdapter kind 15):
 * kind 0 after the lessons loaded shows them, kind 1 after a failed load shows the retry panel.
 */
public final class UiRunnable implements Runnable {

    public final int kind;
    public final CallbackAdapter callback;

    public UiRunnable(int kind, CallbackAdapter callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        SubLessonListActivity activity = (SubLessonListActivity) callback.target;
        switch (kind) {
            case 0:
                activity.showLessons();
                return;
            default:
                activity.loadingLayout.setVisibility(View.GONE);
                activity.lessonList.setVisibility(View.GONE);
                activity.lessonTitleView.setVisibility(View.GONE);
                activity.retryLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
