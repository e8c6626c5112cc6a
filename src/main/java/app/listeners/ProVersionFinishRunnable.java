/*
 * Ends the pro-version screen: mode 0 finishes the activity and any other mode calls
 * callNextActivity instead.
 */
package app.listeners;

import com.example.dreamspeak.activities.ProVersionActivity;

public final class ProVersionFinishRunnable implements Runnable {
    public final ProVersionActivity activity;
    public final int mode;

    public ProVersionFinishRunnable(ProVersionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) activity.finish();
        else activity.callNextActivity();
    }
}
