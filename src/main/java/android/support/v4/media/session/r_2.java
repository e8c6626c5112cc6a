package android.support.v4.media.session;

import android.media.session.MediaSession;
import android.widget.ImageView;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;
import com.example.dreamspeak.healingSound.service.MediaPlayerService;
import com.hopeitz.nightmare.dream.speaks.R;

/**
 * Media session callback of the healing sound service (kind 1): play resumes the sound from where
 * it was paused, pause pauses it; the notification and the player screen's button follow.
 */
public final class r_2 extends MediaSession.Callback {

    public final int kind;
    public final Object target;

    public r_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPlay() {
        MediaPlayerService service = (MediaPlayerService) target;
        if (MediaPlayerService.mediaPlayer == null || MediaPlayerService.mediaPlayer.isPlaying()) {
            return;
        }
        MediaPlayerService.mediaPlayer.seekTo(service.pausedPosition);
        MediaPlayerService.mediaPlayer.start();
        service.setNotification(1);
        // The player screen's one-second tick, which pause() stopped, runs again.
        if (HealingSoundPlayActivity.handler != null && HealingSoundPlayActivity.playbackRunnable != null) {
            HealingSoundPlayActivity.handler.post(HealingSoundPlayActivity.playbackRunnable);
        }
        HealingSoundPlayActivity activity = MyApplication.instance.healingSoundPlayActivity;
        if (activity != null) {
            ImageView button = activity.playPauseButton;
            if (button != null) {
                button.setImageResource(R.drawable.ic_pause);
            }
        }
    }

    @Override
    public void onPause() {
        MediaPlayerService service = (MediaPlayerService) target;
        service.pause();
        service.setNotification(2);
    }
}
