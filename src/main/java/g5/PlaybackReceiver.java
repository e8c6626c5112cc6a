package g5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.dreamspeak.healingSound.service.MediaPlayerService;

/**
 * Receivers of MediaPlayerService. Kind 0: audio becoming noisy (headphones unplugged) pauses
 * playback. Kind 1: the app's ACTION_PLAY_PAUSE_NEW_AUDIO broadcast updates button and
 * notification to its PLAYSTATE.
 */
public final class PlaybackReceiver extends BroadcastReceiver {
    public final MediaPlayerService service;
    public final int kind;

    public PlaybackReceiver(MediaPlayerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                service.pause();
                service.setNotification(2);
                break;
            default:
                service.setNotification(intent.getBooleanExtra("PLAYSTATE", false) ? 1 : 2);
                break;
        }
    }
}
