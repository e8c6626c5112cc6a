package healing;

import android.content.Intent;
import android.widget.CompoundButton;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.example.dreamspeak.healingSound.service.MediaPlayerService;

/**
 * Background-play switch of the healing sound player: switched on while a sound plays, the
 * service is told the state so it posts its notification; switched off, the notification goes.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final HealingSoundPlayActivity activity;
    public final int kind;

    public SwitchCheckedListener(HealingSoundPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            default:
                activity.isBgMusicEnabled = checked;
                if (!checked) {
                    MyApplication.instance.cancelNotification();
                } else if (MediaPlayerService.mediaPlayer != null && MediaPlayerService.mediaPlayer.isPlaying()) {
                    Intent intent = new Intent("ACTION_PLAY_PAUSE_NEW_AUDIO");
                    intent.putExtra("PLAYSTATE", true);
                    activity.sendBroadcast(intent);
                }
                break;
        }
    }
}
