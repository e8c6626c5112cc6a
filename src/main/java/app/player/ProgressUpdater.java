/*
 * Polls the owner's MediaPlayer and copies its position to the seek bar and time label, then posts
 * itself again on the owner's handler, forming a loop that runs until something removes the
 * handler's callbacks, as PlaybackCompletionListener does. Each run reads player afresh, so a null
 * player just skips the update.
 */
package app.player;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import app.data.AppUtils;

// Updates the progress bar and elapsed time every 100 ms
public final class ProgressUpdater implements Runnable {
    /**
     * Every branch of run, including default, does the same work, so the value has no effect.
     */
    public final int mode;
    public final SongPlayerDialog owner;

    public ProgressUpdater(final SongPlayerDialog owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Null between tracks is expected; the view update is skipped but the loop keeps
                // going.
                if (owner.player != null) {
                    int currentPosition = owner.player.getCurrentPosition();
                    // Bar units are tenths of a second: 12,345 ms gives 123 by integer division.
                    int progress = currentPosition / 100;
                    ((SeekBar) owner.views.progressBar).setProgress(progress);
                    // Whole seconds, truncated, as the end label shows them: 12,345 ms reads "0:12".
                    ((TextView) owner.views.timeText).setText(AppUtils.formatDuration(owner.player.getCurrentPosition()));
                }

                // Reposting unconditionally means the loop never ends by itself; only removing the
                // handler's callbacks stops it.
                owner.handler.postDelayed(this, 100L);
                break;
            // Modes 1 to 3 repeat case 0 exactly.
            case 1:
                if (owner.player != null) {
                    int currentPosition = owner.player.getCurrentPosition();
                    int progress = currentPosition / 100;
                    ((SeekBar) owner.views.progressBar).setProgress(progress);
                    ((TextView) owner.views.timeText).setText(AppUtils.formatDuration(owner.player.getCurrentPosition()));
                }

                owner.handler.postDelayed(this, 100L);
                break;
            case 2:
                if (owner.player != null) {
                    int currentPosition = owner.player.getCurrentPosition();
                    int progress = currentPosition / 100;
                    ((SeekBar) owner.views.progressBar).setProgress(progress);
                    ((TextView) owner.views.timeText).setText(AppUtils.formatDuration(owner.player.getCurrentPosition()));
                }

                owner.handler.postDelayed(this, 100L);
                break;
            case 3:
                if (owner.player != null) {
                    int currentPosition = owner.player.getCurrentPosition();
                    int progress = currentPosition / 100;
                    ((SeekBar) owner.views.progressBar).setProgress(progress);
                    ((TextView) owner.views.timeText).setText(AppUtils.formatDuration(owner.player.getCurrentPosition()));
                }

                owner.handler.postDelayed(this, 100L);
                break;
            // Any other mode gets the same poll and repost.
            default:
                if (owner.player != null) {
                    int currentPosition = owner.player.getCurrentPosition();
                    int progress = currentPosition / 100;
                    ((SeekBar) owner.views.progressBar).setProgress(progress);
                    ((TextView) owner.views.timeText).setText(AppUtils.formatDuration(owner.player.getCurrentPosition()));
                }

                owner.handler.postDelayed(this, 100L);
                break;
        }
    }


}
