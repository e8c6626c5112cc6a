/*
 * One listener class serves every button, and the action code picks the branch. All branches act
 * on the activity's public state, chiefly soundIndex into the shared healing sound list. An
 * IOException from starting or toggling playback is printed and the click is otherwise dropped.
 */
package healing;

import android.view.View;
import android.widget.TextView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.example.dreamspeak.healingSound.service.MediaPlayerService;
import com.hopeitz.nightmare.dream.speaks.R;

import java.io.IOException;

import app.proto.ViewUtils;

/**
 * Clicks of the healing sound player. 0 retry, 1-4 the 10/20/40/60-minute timer (repeating sounds
 * only), 5 previous sound, 6 next sound, 7 play/pause, 8 "no" and 9 "yes" of the stop dialog,
 * 10 back.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final HealingSoundPlayActivity activity;
    public final int action;

    public ActionClickListener(HealingSoundPlayActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (action) {
                case 0:
                    // Replays the current sound without changing soundIndex.
                    activity.playSoundAt(activity.soundIndex);
                    break;
                case 1:
                    selectTimer(10, activity.tenMinsText);
                    break;
                case 2:
                    selectTimer(20, activity.twentyMinsText);
                    break;
                case 3:
                    selectTimer(40, activity.fortyMinsText);
                    break;
                case 4:
                    selectTimer(60, activity.sixtyMinsText);
                    break;
                case 5:
                    ViewUtils.handleClick(view);
                    // No wrap-around: at index 0 the click does nothing.
                    if (activity.soundIndex > 0) {
                        activity.soundIndex = activity.soundIndex - 1;
                        activity.playSoundAt(activity.soundIndex);
                    }
                    break;
                case 6:
                    ViewUtils.handleClick(view);
                    // The last valid index is size - 1, so with 5 sounds index 4 stays put. An
                    // empty list gives a bound of -1, and the click does nothing.
                    if (activity.soundIndex < MyApplication.instance.healingSoundModel.getSoundList().size() - 1) {
                        activity.soundIndex = activity.soundIndex + 1;
                        activity.playSoundAt(activity.soundIndex);
                    }
                    break;
                case 7:
                    ViewUtils.handleClick(view);
                    // The icon is set from the player's real state after toggling, not by flipping
                    // the old icon; with no player the icon is left unchanged.
                    activity.togglePlayPause();
                    if (MediaPlayerService.mediaPlayer != null) {
                        activity.playPauseButton.setImageResource(MediaPlayerService.mediaPlayer.isPlaying()
                                ? R.drawable.ic_pause : R.drawable.ic_play);
                    }
                    break;
                case 8:
                    // "No" only closes the stop dialog and keeps playback as it is.
                    activity.stopDialog.dismiss();
                    break;
                case 9:
                    HealingSoundPlayActivity.exitActivity(activity);
                    break;
                default:
                    activity.onBackPressed();
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The timer applies only to sounds whose isRepeat is "true". */
    private void selectTimer(int minutes, TextView chip) {
        // isRepeat is a string. Boolean.parseBoolean accepts only "true", ignoring case; any other
        // value, null included, is false, so the timer click does nothing.
        String isRepeat = MyApplication.instance.healingSoundModel.getSoundList().get(activity.soundIndex).getIsRepeat();
        if (Boolean.parseBoolean(isRepeat)) {
            // The label is minutes and zero seconds, e.g. 10 gives "10:00" and 60 gives "60:00".
            activity.selectDuration(minutes, String.format("%02d:00", minutes), chip);
        }
    }
}
