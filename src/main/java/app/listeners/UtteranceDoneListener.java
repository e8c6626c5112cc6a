/*
 * Gives the same response for each screen as UtteranceCompletedListener, through
 * UtteranceProgressListener: when an utterance is done, the chosen activity's flag is set to true
 * and a matching runnable is posted to the UI thread. Only onDone acts; start and error events
 * change nothing.
 */
package app.listeners;

import android.speech.tts.UtteranceProgressListener;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.activities.ConnectUniverseActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.dream.DreamDetailActivity;
import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;
import com.example.dreamspeak.prayers.NightPrayerDetailActivity;

import callbacks.DelayedTask;
import app.dream.ui.DreamDetailRunnable;

public final class UtteranceDoneListener extends UtteranceProgressListener {

    public final int mode;
    public final AppCompatActivity activity;

    public UtteranceDoneListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDone(String str) {
        // 0 is affirmations, 1 connect universe, 2 facts, 3 dream detail, 4 lesson detail, and
        // anything else night prayer; passing the wrong activity for the mode throws
        // ClassCastException.
        switch (mode) {
            case 0:
                AffirmationsActivity affirmationsActivity = (AffirmationsActivity) activity;
                // Set before posting so that the runnable on the UI thread sees it.
                affirmationsActivity.isSpeaking = true;
                affirmationsActivity.runOnUiThread(new DelayedTask(9, affirmationsActivity));
                break;
            case 1:
                ConnectUniverseActivity connectUniverseActivity = (ConnectUniverseActivity) activity;
                // Connect universe names its flag isReady and facts names it speaking; both are
                // set to true, as on the other screens.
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
                dreamDetailActivity.runOnUiThread(new DreamDetailRunnable(dreamDetailActivity, 0));
                break;
            case 4:
                LessonDetailActivity lessonDetailActivity = (LessonDetailActivity) activity;
                lessonDetailActivity.isSpeaking = true;
                lessonDetailActivity.runOnUiThread(new DelayedTask(17, lessonDetailActivity));
                break;
            default:
                NightPrayerDetailActivity nightPrayerDetailActivity = (NightPrayerDetailActivity) activity;
                nightPrayerDetailActivity.isSpeaking = true;
                nightPrayerDetailActivity.runOnUiThread(new DelayedTask(20, nightPrayerDetailActivity));
                break;
        }
    }

    /**
     * An utterance that fails leaves the flag and the button untouched, since nothing runs here.
     */
    @Override
    public final void onError(String str) {
    }

    /**
     * Starting speech changes nothing; state changes only on completion.
     */
    @Override
    public final void onStart(String str) {
    }
}
