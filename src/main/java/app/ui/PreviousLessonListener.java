/*
 * Mirror of NextLessonListener for LessonDetailActivity: steps the 1-based lastPosition back by
 * one, reloads title, description, image and subLesson fields from the JSON entry at lastPosition
 * - 1, clears isSpeaking, shows the next button and hides previous on the first lesson.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;

import org.json.JSONException;

public final class PreviousLessonListener implements View.OnClickListener {

    public final LessonDetailActivity activity;

    public PreviousLessonListener(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Lesson 1 has no predecessor, so the guard needs lastPosition of at least 2; from 2
            // the click moves to 1 and reads index 0.
            if (activity.lastPosition > 1) {
                activity.isSpeaking = false;

                activity.lastPosition = activity.lastPosition - 1;
                activity.lessonIdText.setText("Lesson " + activity.lastPosition);
                activity.lessonTitle.setText(activity.lessonsJson.getJSONObject(activity.lastPosition - 1).getString("subLessonName"));
                activity.description.setText(activity.lessonsJson.getJSONObject(activity.lastPosition - 1).getString("subLessonInfo"));
                com.bumptech.glide.Glide.b(activity)
                        .c(activity)
                        .load(activity.lessonsJson.getJSONObject(activity.lastPosition - 1).getString("subLessonImgUrl"))
                        .into(activity.lessonImage);
                activity.subLesson.setSubLessonInfo(activity.lessonsJson.getJSONObject(activity.lastPosition - 1).getString("subLessonInfo"));
                activity.subLesson.setSubLessonImgUrl(activity.lessonsJson.getJSONObject(activity.lastPosition - 1).getString("subLessonImgUrl"));
                activity.subLesson.setSubLessonName(activity.lessonsJson.getJSONObject(activity.lastPosition - 1).getString("subLessonName"));

                activity.nextButton.setVisibility(View.VISIBLE);
                // On lesson 1 the previous button becomes invisible until NextLessonListener shows
                // it again.
                if (activity.lastPosition == 1) {
                    activity.previousButton.setVisibility(View.INVISIBLE);
                }
            }
        } catch (JSONException e) {
            // JSON errors are logged; any other exception is dropped silently, leaving changes
            // already applied in place.
            e.printStackTrace();
            Log.d("Json Crash", e.getMessage().toString());
        } catch (Exception e) {
        }
    }
}
