// Stand-in for Google Analytics for Firebase's event listener.
package measurement;

import android.os.Bundle;

public interface LogSink {
    void onEventReceived(String name, Bundle params);
}
