/*
 * Keeps the time label in step with the seek bar for SongPlayerDialog. target is cast to that
 * type, so mode 0 needs a SongPlayerDialog, and other modes do nothing. Touch start and stop are
 * ignored.
 */
package app.player;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hopeitz.nightmare.dream.speaks.R;

import app.data.AppUtils;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Object target;

    public ProgressSeekListener(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Rounds up to whole seconds. For example, progress 1500 gives 2 and shows "0:02",
                // while 0 shows "0:00".
                int value = (int) Math.ceil((float) progress / 1000.0F);
                ((TextView) ((SongPlayerDialog) target).views.timeText).setText(AppUtils.formatDuration(value * 1000L));

                // If the bar moves above zero while a player exists but is stopped, the icon
                // reverts to play and the bar snaps to 0; that setProgress(0) calls back here with
                // progress 0, which only updates the label, so the call goes no deeper.
                if (progress > 0) {
                    MediaPlayer player = ((SongPlayerDialog) target).player;
                    if (player != null) {
                        if (!player.isPlaying()) {
                            ((ImageView) ((SongPlayerDialog) target).views.playPauseIcon).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(((SongPlayerDialog) target).context, R.drawable.ic_icon_play));
                            ((SeekBar) ((SongPlayerDialog) target).views.progressBar).setProgress(0);
                        }
                    }
                }
                break;
            default:
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
