// Stand-in for the Mobile Ads SDK logger.
package j6;

import android.util.Log;

public final class g_2 {
    private static final String TAG = "Ads";

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void g(String msg) {
        Log.w(TAG, msg);
    }

    public static void h(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
