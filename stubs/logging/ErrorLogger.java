// Stand-in for a Google library's error logger: writes to logcat.
package logging;

import android.util.Log;

public final class ErrorLogger {
    public static void log(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
