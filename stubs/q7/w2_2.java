// Stand-in for Google Analytics for Firebase's logger (obfuscated name): Q is its debug writer.
package q7;

import android.util.Log;

public final class w2_2 {
    public final measurement.SearchTextWatcher Q = new measurement.SearchTextWatcher(Log.DEBUG);
    boolean initialized = true;
}
