/*
 * When MediaPlayer reports the end of a track, tears down the owner's player and returns the
 * dialog's controls to their idle state. It works on state shared with SongPlayerDialog: the
 * handler that ProgressUpdater reposts itself on, the player field, and the views. The player
 * field is left null, which the null checks in ProgressUpdater and ProgressSeekListener rely on.
 */
package app.player;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.dreamspeak.customView.Indicator;
import com.hopeitz.nightmare.dream.speaks.R;

// Resets the player and its controls once playback has completed
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Picks a branch in onCompletion; every branch, default included, runs the same steps, so the
     * value does not change the result.
     */
    public final int mode;
    public final SongPlayerDialog owner;

    public PlaybackCompletionListener(final SongPlayerDialog owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (mode) {
            case 0:
                SongPlayerDialog dialog = owner;
                // Removes everything queued on the handler, which ends the 100 ms ProgressUpdater
                // loop before the player goes away.
                dialog.handler.removeCallbacksAndMessages(null);
                // Order matters: stop, then reset, then release; after release the instance can't
                // be used, so the field is cleared next.
                dialog.player.stop();
                dialog.player.reset();
                dialog.player.release();
                // A null field is what the checks in ProgressUpdater and ProgressSeekListener test
                // for; a released instance left here would still be read by them.
                dialog.player = null;
                ((SeekBar) dialog.views.progressBar).setProgress(0);
                ((TextView) dialog.views.timeText).setText("0:00");
                dialog.handler.removeCallbacksAndMessages(null);
                ((ImageView) dialog.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(dialog.context, R.drawable.ic_icon_play));
                ((Indicator) dialog.views.indicator).setVisibility(View.GONE);
                break;
            case 1:
                dialog = owner;
                dialog.handler.removeCallbacksAndMessages(null);
                dialog.player.stop();
                dialog.player.reset();
                dialog.player.release();
                dialog.player = null;
                ((SeekBar) dialog.views.progressBar).setProgress(0);
                ((TextView) dialog.views.timeText).setText("0:00");
                dialog.handler.removeCallbacksAndMessages(null);
                ((ImageView) dialog.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(dialog.context, R.drawable.ic_icon_play));
                ((Indicator) dialog.views.indicator).setVisibility(View.GONE);
                break;
            case 2:
                dialog = owner;
                dialog.handler.removeCallbacksAndMessages(null);
                dialog.player.stop();
                dialog.player.reset();
                dialog.player.release();
                dialog.player = null;
                ((SeekBar) dialog.views.progressBar).setProgress(0);
                ((TextView) dialog.views.timeText).setText("0:00");
                dialog.handler.removeCallbacksAndMessages(null);
                ((ImageView) dialog.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(dialog.context, R.drawable.ic_icon_play));
                ((Indicator) dialog.views.indicator).setVisibility(View.GONE);
                break;
            // Any mode outside 0 to 2 arrives here and gets the identical reset.
            default:
                dialog = owner;
                dialog.handler.removeCallbacksAndMessages(null);
                dialog.player.stop();
                dialog.player.reset();
                dialog.player.release();
                // As in the other branches, the null field marks that no player is held.
                dialog.player = null;
                ((SeekBar) dialog.views.progressBar).setProgress(0);
                ((TextView) dialog.views.timeText).setText("0:00");
                dialog.handler.removeCallbacksAndMessages(null);
                ((ImageView) dialog.views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(dialog.context, R.drawable.ic_icon_play));
                ((Indicator) dialog.views.indicator).setVisibility(View.GONE);
        }
    }
}
