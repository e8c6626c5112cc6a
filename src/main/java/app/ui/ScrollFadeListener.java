/*
 * Scroll listener shared by the lesson and night prayer detail screens; kind picks which activity
 * type the stored activity is cast to, and both branches apply the same alpha curve to that
 * screen's lessonImage.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;
import com.example.dreamspeak.prayers.NightPrayerDetailActivity;

/** Fades the header image of a lesson or night prayer screen while its content scrolls. */
public final class ScrollFadeListener implements View.OnScrollChangeListener {

    public final int kind; // 0 = LessonDetail, otherwise NightPrayerDetail
    public final AppCompatActivity activity;

    public ScrollFadeListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (kind == 0) {
            // kind must match the activity passed in, or this cast throws ClassCastException.
            LessonDetailActivity a = (LessonDetailActivity) activity;
            // Alpha is 1 - scrollY/100 for scrollY 1 to 50 (20 gives 0.8, 50 gives 0.5), then
            // drops to 0.3 above 50; negative values also give 0.3.
            if (scrollY > 50) a.lessonImage.setAlpha(0.3f);
            else if (scrollY > 0) a.lessonImage.setAlpha(1f - (scrollY / 100f));
            else a.lessonImage.setAlpha(0.3f);
            // scrollY 0 first falls into the else branch, so this line restores full opacity at
            // the top.
            if (scrollY == 0) a.lessonImage.setAlpha(1f);
        } else {
            NightPrayerDetailActivity a = (NightPrayerDetailActivity) activity;
            if (scrollY > 50) a.lessonImage.setAlpha(0.3f);
            else if (scrollY > 0) a.lessonImage.setAlpha(1f - (scrollY / 100f));
            else a.lessonImage.setAlpha(0.3f);
            if (scrollY == 0) a.lessonImage.setAlpha(1f);
        }
    }
}
