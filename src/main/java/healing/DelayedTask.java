package healing;

import com.example.dreamspeak.healingSound.HealingSoundListActivity;

/**
 * Posted by the healing sound list when it starts offline; kind 0 shows the retry panel.
 */
public final class DelayedTask implements Runnable {
    public final HealingSoundListActivity activity;
    public final int kind;

    public DelayedTask(HealingSoundListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                HealingSoundListActivity.showRetry(activity);
                break;
        }
    }
}
