/*
 * Once a MediaPlayer is prepared, starts MediaPlayerService with an initializeMp extra and binds
 * to it through the activity's pendingAction connection. Nothing happens if the activity already
 * marks the service as running.
 */
package app.healing.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.example.dreamspeak.healingSound.service.MediaPlayerService;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final HealingSoundPlayActivity activity;

    public PlayerPreparedListener(HealingSoundPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (!activity.serviceRunning) {
            try {
                Intent intent = new Intent(activity, MediaPlayerService.class);
                intent.putExtra("initializeMp", true);
                activity.startService(intent);
                // Start and bind use the same intent, and BIND_AUTO_CREATE creates the service if
                // needed. Any exception from either call is only printed.
                activity.bindService(intent, activity.pendingAction, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
