/*
 * A telephony listener bound to one MediaPlayerService. It only pauses and never resumes, so
 * playback stays paused after the call ends.
 */
package g5;

import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.example.dreamspeak.healingSound.service.MediaPlayerService;

/**
 * Pauses the healing sound while a call rings or is in progress.
 */
public final class CallStateListener extends PhoneStateListener {
    public final MediaPlayerService service;

    public CallStateListener(MediaPlayerService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        MediaPlayer player = MediaPlayerService.mediaPlayer;
        if ((state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK)
                && player != null && player.isPlaying()) {
            service.pause();
            // 2 is the same code PlaybackReceiver sends when PLAYSTATE is false, so the
            // notification shows the paused state.
            service.setNotification(2);
        }
    }
}
