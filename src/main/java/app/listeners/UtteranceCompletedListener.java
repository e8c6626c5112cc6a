/*
 * Reacts to the end of a text-to-speech utterance on one of six screens picked by mode: it sets
 * that activity's flag to true and posts a runnable for that screen to the UI thread.
 * runOnUiThread matters because speech callbacks can arrive off the main thread, where views must
 * not be touched.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.activities.ConnectUniverseActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.dream.DreamDetailActivity;
import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;
import com.example.dreamspeak.prayers.NightPrayerDetailActivity;

import callbacks.DelayedTask;
import app.dream.ui.DreamDetailRunnable;

public final class UtteranceCompletedListener implements TextToSpeech.OnUtteranceCompletedListener {

    public final int mode;
    public final AppCompatActivity activity;

    public UtteranceCompletedListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onUtteranceCompleted(String string) {
        // Same mode mapping as TtsCompletionListener, posting in order DelayedTask 9, 10 and 11,
        // DreamDetailRunnable 0, and DelayedTask 17 and 20.
        switch (mode) {
            case 0:
                AffirmationsActivity affirmationsActivity = (AffirmationsActivity) activity;
                // The flag is written on the callback thread before the post, so the posted
                // runnable runs after it is set.
                affirmationsActivity.isSpeaking = true;
                affirmationsActivity.runOnUiThread(new DelayedTask(9, affirmationsActivity));
                break;
            case 1:
                ConnectUniverseActivity connectUniverseActivity = (ConnectUniverseActivity) activity;
                connectUniverseActivity.isReady = true;
                connectUniverseActivity.runOnUiThread(new DelayedTask(10, connectUniverseActivity));
                break;
            case 2:
                FactsActivity factsActivity = (FactsActivity) activity;
                factsActivity.speaking = true;
                factsActivity.runOnUiThread(new DelayedTask(11, factsActivity));
                break;
            case 3:
                DreamDetailActivity dreamDetailActivity = (DreamDetailActivity) activity;
                dreamDetailActivity.isSpeaking = true;
                // Dream detail uses its own runnable class instead of DelayedTask.
                dreamDetailActivity.runOnUiThread(new DreamDetailRunnable(dreamDetailActivity, 0));
                break;
            case 4:
                LessonDetailActivity lessonDetailActivity = (LessonDetailActivity) activity;
                lessonDetailActivity.isSpeaking = true;
                lessonDetailActivity.runOnUiThread(new DelayedTask(17, lessonDetailActivity));
                break;
            default:
                // Any mode outside 0 to 4 is treated as the night prayer screen.
                NightPrayerDetailActivity nightPrayerDetailActivity = (NightPrayerDetailActivity) activity;
                nightPrayerDetailActivity.isSpeaking = true;
                nightPrayerDetailActivity.runOnUiThread(new DelayedTask(20, nightPrayerDetailActivity));
                break;
        }
    }
}
