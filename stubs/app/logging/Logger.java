// Stand-in for Lottie's Logger: warnings go to the Android log.
package app.logging;

import android.util.Log;

public final class Logger {
    public static void warning(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
