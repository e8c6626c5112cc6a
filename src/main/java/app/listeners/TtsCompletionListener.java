/*
 * Resets a screen's speech button when audio playback finishes, for one of six activities picked
 * by mode. The button goes back to the ic_tts icon, and ViewUtils.setSpeaking marks the activity
 * as not speaking. The mode must match the activity passed in, because each branch casts the
 * stored activity to its own class.
 */
package app.listeners;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.activities.ConnectUniverseActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.dream.DreamDetailActivity;
import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;
import com.example.dreamspeak.prayers.NightPrayerDetailActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import app.proto.ViewUtils;

public final class TtsCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int mode;
    /**
     * Typed as AppCompatActivity so one listener class serves all six screens; a mismatched cast
     * throws ClassCastException when playback completes.
     */
    public final AppCompatActivity activity;

    public TtsCompletionListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // 0 is affirmations, 1 connect universe, 2 facts, 3 dream detail, 4 lesson detail, and any
        // other value night prayer.
        switch (mode) {
            case 0:
                AffirmationsActivity affirmationsActivity = (AffirmationsActivity) activity;
                // Affirmations keeps its button in btnSpeakDetail; the other screens use
                // ttsButton.
                affirmationsActivity.btnSpeakDetail.setImageResource(R.drawable.ic_tts);
                ViewUtils.setSpeaking(affirmationsActivity, false);
                break;
            case 1:
                ConnectUniverseActivity connectUniverseActivity = (ConnectUniverseActivity) activity;
                connectUniverseActivity.ttsButton.setImageResource(R.drawable.ic_tts);
                ViewUtils.setSpeaking(connectUniverseActivity, false);
                break;
            case 2:
                FactsActivity factsActivity = (FactsActivity) activity;
                factsActivity.ttsButton.setImageResource(R.drawable.ic_tts);
                ViewUtils.setSpeaking(factsActivity, false);
                break;
            case 3:
                DreamDetailActivity dreamDetailActivity = (DreamDetailActivity) activity;
                dreamDetailActivity.ttsButton.setImageResource(R.drawable.ic_tts);
                ViewUtils.setSpeaking(dreamDetailActivity, false);
                break;
            case 4:
                LessonDetailActivity lessonDetailActivity = (LessonDetailActivity) activity;
                lessonDetailActivity.ttsButton.setImageResource(R.drawable.ic_tts);
                ViewUtils.setSpeaking(lessonDetailActivity, false);
                break;
            default:
                // Every mode above 4 or below 0 lands here, so mode 7, for example, is treated as
                // a night prayer screen.
                NightPrayerDetailActivity nightPrayerDetailActivity = (NightPrayerDetailActivity) activity;
                nightPrayerDetailActivity.ttsButton.setImageResource(R.drawable.ic_tts);
                ViewUtils.setSpeaking(nightPrayerDetailActivity, false);
                break;
        }
    }
}
