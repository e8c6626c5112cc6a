package i;

import com.example.dreamspeak.healingSound.HealingSoundPlayActivity;

/**
 * Posted by the healing player screen (kind 5) once the sound is chosen: builds the player on
 * the downloaded file and starts it, as playNode does.
 */
public final class i0_2 implements Runnable {

    public final Object target;
    public final int kind;
    public final Object value;

    public i0_2(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        HealingSoundPlayActivity activity = (HealingSoundPlayActivity) target;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.preparePlayer((String) value);
        activity.togglePlayPause();
    }
}
