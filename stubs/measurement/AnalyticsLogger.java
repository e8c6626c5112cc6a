// Stand-in for Google Analytics for Firebase's logger: one writer per level.
package measurement;

import android.util.Log;

public final class AnalyticsLogger {
    public final SearchTextWatcher verbose = new SearchTextWatcher(Log.VERBOSE);
    public final SearchTextWatcher debug = new SearchTextWatcher(Log.DEBUG);
    public final SearchTextWatcher info = new SearchTextWatcher(Log.INFO);
    public final SearchTextWatcher warn = new SearchTextWatcher(Log.WARN);
    public final SearchTextWatcher warnMonitored = warn;
    public final SearchTextWatcher warnNotMonitored = warn;
    public final SearchTextWatcher error = new SearchTextWatcher(Log.ERROR);
    public final SearchTextWatcher errorMonitored = error;
    public final SearchTextWatcher errorNotMonitored = error;
    boolean initialized = true;
}
