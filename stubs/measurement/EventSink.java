// Stand-in for Google Analytics for Firebase's event sink.
package measurement;

import android.os.Bundle;

public interface EventSink {
    void logEvent(String name, Bundle params);
}
