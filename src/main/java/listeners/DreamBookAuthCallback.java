/*
 * Forwards biometric results to DreamBookActivity according to the request code it was built with.
 * Success and error branch on that code. A single unrecognised attempt only shows a toast, because
 * the prompt stays open for another try.
 */
package listeners;

import android.hardware.biometrics.BiometricPrompt;

import com.example.dreamspeak.dreamBook.DreamBookActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import app.proto.ViewUtils;

/**
 * Result of the dream book's biometric prompt. Request 221 opens the saved list, request 222
 * toggles the lock; a failed or aborted 222 puts the switch back.
 */
public final class DreamBookAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final DreamBookActivity activity;
    public final int requestCode;

    public DreamBookAuthCallback(DreamBookActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // Codes other than 221 and 222 do nothing on success.
        if (requestCode == 221) {
            activity.openSavedDreamList();
        } else if (requestCode == 222) {
            activity.onAuthSucceeded();
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // For 221 an error only toasts, so the saved list simply stays closed.
        if (requestCode == 222) {
            activity.onAuthFailed();
        } else {
            ViewUtils.showToast(activity, activity.getString(R.string.auth_failed));
        }
    }

    @Override
    public void onAuthenticationFailed() {
        ViewUtils.showToast(activity, activity.getString(R.string.auth_failed));
    }
}
