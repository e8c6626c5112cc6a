package biometric;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;

import java.util.concurrent.Executor;

/**
 * Builds the framework biometric prompt (API 28+) for the dream book lock.
 */
public final class BiometricHelper {

    private BiometricHelper() {
    }

    /** Called before a prompt is built; the framework prompt needs no setup. */
    public static void prepare() {
    }

    public static BiometricPrompt.Builder newBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    /** The negative button leads to the device credential (PIN, pattern or password). */
    public static BiometricPrompt.Builder setNegativeButton(BiometricPrompt.Builder builder, Executor executor,
                                                           DialogInterface.OnClickListener listener) {
        return builder.setNegativeButton("Use PIN", executor, listener);
    }
}
