/*
 * Moves LessonDetailActivity one lesson forward: lastPosition is a 1-based lesson number, and the
 * JSON entry at lastPosition - 1 supplies the title, description, image url and the fields copied
 * into subLesson. It clears isSpeaking, shows the previous button and hides next on the last
 * lesson.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;

import org.json.JSONException;

public final class NextLessonListener implements View.OnClickListener {

    public final LessonDetailActivity activity;

    public NextLessonListener(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // A next lesson exists while length >= lastPosition + 1; with 5 lessons and
            // lastPosition 4 the click moves to 5 and reads index 4.
            if (activity.lessonsJson.length() >= activity.lastPosition + 1) {
                activity.isSpeaking = false;

                activity.lastPosition = activity.lastPosition + 1;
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

                activity.previousButton.setVisibility(View.VISIBLE);
                // On the last lesson, e.g. 5 of 5, next becomes invisible until
                // PreviousLessonListener shows it again.
                if (activity.lastPosition == activity.lessonsJson.length()) {
                    activity.nextButton.setVisibility(View.INVISIBLE);
                }
            }
        } catch (JSONException e) {
            // A missing key ends the update at that call; lastPosition and views already set keep
            // their new values.
            e.printStackTrace();
            Log.d("Json Crash", e.getMessage().toString());
        } catch (Exception e) {
        }
    }
}
