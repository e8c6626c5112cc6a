/*
 * Reports the result of a purchase restore on the pro-version screen, which it takes from owner.H;
 * that field must hold a ProVersionActivity or the cast throws ClassCastException. Mode 0 counts
 * as success and any other mode as failure.
 */
package app.listeners;

import android.util.Log;

import com.example.dreamspeak.activities.ProVersionActivity;
import com.google.android.gms.internal.measurement.w3_2;
import com.hopeitz.nightmare.dream.speaks.R;

import app.proto.ViewUtils;

public final class PurchaseRestoreRunnable implements Runnable {
    public final w3_2 owner;
    public final int mode;

    public PurchaseRestoreRunnable(w3_2 owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Log.d("TagTestPro", "restorePurchases");
                ProVersionActivity activity = (ProVersionActivity) owner.H;
                activity.hideProgress();
                // Moving on is posted to the UI thread through ProVersionFinishRunnable mode 1,
                // which calls callNextActivity, and the success toast shows straight after.
                activity.runOnUiThread(new ProVersionFinishRunnable(activity, 1));
                ViewUtils.showToast(activity.activity, activity.activity.getString(R.string.subscription_restore_success));
                break;
            }
            default: {
                ProVersionActivity activity = (ProVersionActivity) owner.H;
                // On failure only a toast is shown; progress is left as it was.
                ViewUtils.showToast(activity.activity, activity.activity.getString(R.string.subscription_restore_failed));
                break;
            }
        }
    }
}
