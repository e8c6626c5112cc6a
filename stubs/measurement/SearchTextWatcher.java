// Stand-in for Google Analytics for Firebase's log-level writer (obfuscated name): writes one level to logcat.
package measurement;

import android.util.Log;

public final class SearchTextWatcher {
    private final int priority;

    public SearchTextWatcher(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(String tag, String message) {
        Log.println(priority, "FA", tag + ": " + message);
    }

    public void logOne(Object arg, String message) {
        Log.println(priority, "FA", message + ": " + arg);
    }

    public void logTwo(Object arg1, Object arg2, String message) {
        Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2);
    }

    public void logThree(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
