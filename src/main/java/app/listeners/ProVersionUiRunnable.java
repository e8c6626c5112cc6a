/*
 * Applies one of three UI updates to the pro-version screen, and is meant to be posted to the UI
 * thread.
 */
package app.listeners;

import com.example.dreamspeak.activities.ProVersionActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import app.proto.ViewUtils;

// -------------------- UI THREAD RUNNABLES -------------------

public final class ProVersionUiRunnable implements Runnable {
    public final ProVersionActivity activity;
    public final int mode; // 0=enable subscribe, 1=enable restore, other=hide progress+error

    public ProVersionUiRunnable(ProVersionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Both enabled and clickable are set, so the button takes taps again.
                activity.binding.buyButton.setEnabled(true);
                activity.binding.buyButton.setClickable(true);
                break;
            case 1:
                activity.binding.restoreButton.setEnabled(true);
                activity.binding.restoreButton.setClickable(true);
                break;
            default:
                // The progress indicator is hidden first, then txt_went_wrong is shown through
                // ViewUtils.showToast using the activity's activity field.
                activity.hideProgress();
                ViewUtils.showToast(activity.activity, activity.activity.getString(R.string.txt_went_wrong));
                break;
        }
    }
}
