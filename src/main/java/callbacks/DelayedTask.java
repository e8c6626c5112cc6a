/*
 * Runs deferred screen work chosen by a kind code, casting the target to the screen class that
 * kind expects; a kind paired with the wrong target fails with a ClassCastException. Player kinds
 * first hide that screen's progress dialog, then call openPlayer, which skips finishing or
 * destroyed activities. Kind 16 reposts itself every second on HealingSoundPlayActivity's static
 * handler until the sleep limit stops it.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.activities.AboutActivity;
import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.activities.ConnectUniverseActivity;
import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.dream.DreamSearchActivity;
import com.example.dreamspeak.dream.DreamSubCategoryActivity;
import com.example.dreamspeak.dreamBook.SavedDreamListActivity;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.example.dreamspeak.healingSound.service.MediaPlayerService;
import com.example.dreamspeak.howToSleepBetter.LessonDetailActivity;
import com.example.dreamspeak.howToSleepBetter.LessonsListActivity;
import com.example.dreamspeak.howToSleepBetter.SubLessonListActivity;
import com.example.dreamspeak.prayers.NightPrayerDetailActivity;
import com.example.dreamspeak.prayers.NightPrayerListActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.concurrent.TimeUnit;

import app.dream.ui2.DreamExportTask;
import app.player.SongPlayerDialog;

/**
 * Work posted by the screens, picked by kind: 8 About retry, 9/10/11/17/20 the read-aloud file is
 * ready (open the player), 13/14/18/19/21 reload a list after the retry delay, 15 export the
 * dream journal, 16 the healing player's one-second tick.
 */
public final class DelayedTask implements Runnable {

    /**
     * Any value not listed in the switch runs the default branch; for example, kind 21 reloads the
     * night prayer list.
     */
    public final int kind;
    /**
     * Its class must match what the kind casts to; for example, kind 9 needs an
     * AffirmationsActivity.
     */
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((AboutActivity) target).loadContent();
                return;
            case 9: {
                AffirmationsActivity a = (AffirmationsActivity) target;
                // hide() only hides the dialog and does not dismiss it, so the activity still
                // holds the same dialog object.
                a.progressDialog.hide();
                openPlayer(a, a.getString(R.string.today_s_affirmation));
                return;
            }
            case 10: {
                ConnectUniverseActivity a = (ConnectUniverseActivity) target;
                a.progressDialog.hide();
                openPlayer(a, a.getString(R.string.connect_to_universe));
                return;
            }
            case 11: {
                FactsActivity a = (FactsActivity) target;
                a.dialog.hide();
                openPlayer(a, a.getString(R.string.fact_of_the_day));
                return;
            }
            case 13:
                ((DreamSearchActivity) target).loadContent();
                return;
            case 14:
                ((DreamSubCategoryActivity) target).loadDreamData();
                return;
            case 15: {
                SavedDreamListActivity a = (SavedDreamListActivity) target;
                // The loading dialog closes before the export task starts.
                a.adManager.dismiss();
                new DreamExportTask(a).execute();
                return;
            }
            case 16: {
                // Positions are in 10 ms ticks; one run per second adds 100 until the sleep timer
                // (totalDuration) is reached, where playback pauses.
                HealingSoundPlayActivity a = (HealingSoundPlayActivity) target;
                // Clamps the shown position; for example, currentPosition 6100 with totalDuration
                // 6000 sets the bar to 6000 and the text to "01:00" (60000 ms: 1 minute, 60 % 60 =
                // 0 seconds).
                int position = Math.min(HealingSoundPlayActivity.currentPosition, HealingSoundPlayActivity.totalDuration);
                a.musicSeekBar.setProgress(position);
                // The long literal makes the multiplication run in long, so large tick counts do
                // not overflow int.
                long ms = position * 10L;
                a.startMusicText.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(ms),
                        TimeUnit.MILLISECONDS.toSeconds(ms) % 60));
                // Tests the raw, unclamped value; once it is reached, the position is pinned to
                // the limit and nothing is reposted, so the ticking stops.
                if (HealingSoundPlayActivity.currentPosition >= HealingSoundPlayActivity.totalDuration) {
                    HealingSoundPlayActivity.currentPosition = HealingSoundPlayActivity.totalDuration;
                    // Pauses only a player that is playing, and then broadcasts PLAYSTATE false to
                    // listeners of that action.
                    if (MediaPlayerService.mediaPlayer != null && MediaPlayerService.mediaPlayer.isPlaying()) {
                        MediaPlayerService.mediaPlayer.pause();
                        Intent intent = new Intent("ACTION_PLAY_PAUSE_NEW_AUDIO");
                        intent.putExtra("PLAYSTATE", false);
                        a.sendBroadcast(intent);
                    }
                    // The play icon is shown whether or not a pause happened.
                    a.playPauseButton.setImageResource(R.drawable.ic_play);
                    return;
                }
                // 100 ticks of 10 ms make 1000 ms, matching the one-second repost delay.
                HealingSoundPlayActivity.currentPosition += 100;
                // The shared handler is created on the main looper only when the static field is
                // still null.
                if (HealingSoundPlayActivity.handler == null) {
                    HealingSoundPlayActivity.handler = new Handler(Looper.getMainLooper());
                }
                // Reposts this same instance, so the kind and target carry over to the next tick.
                HealingSoundPlayActivity.handler.postDelayed(this, 1000L);
                return;
            }
            case 17: {
                LessonDetailActivity a = (LessonDetailActivity) target;
                a.loadingDialog.hide();
                openPlayer(a, a.subLesson.getSubLessonName());
                return;
            }
            case 18:
                ((LessonsListActivity) target).loadLessonData();
                return;
            case 19:
                ((SubLessonListActivity) target).showLessons();
                return;
            case 20: {
                NightPrayerDetailActivity a = (NightPrayerDetailActivity) target;
                a.loadingDialog.hide();
                // While the screen is paused, the dialog still hides but no player opens.
                if (!a.paused) {
                    openPlayer(a, a.prayer.getTitle());
                }
                return;
            }
            default:
                ((NightPrayerListActivity) target).loadPrayers();
                return;
        }
    }

    /** Opens the speech player on the file the click listener had the engine write. */
    public static void openPlayer(AppCompatActivity activity, String title) {
        // A finishing or destroyed screen gets no dialog, because the work may run after the user
        // has left.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Every player kind opens the same fixed file name in the app's data directory, so the
        // dialog plays whatever that file holds at the time; "TtsBottomDialog" is the fragment
        // tag.
        SongPlayerDialog.newInstance(activity.getApplicationInfo().dataDir + "/wpta_tts.wav", title)
                .show(activity.getSupportFragmentManager(), "TtsBottomDialog");
    }
}
