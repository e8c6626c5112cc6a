// Stand-in for Google Analytics for Firebase's network response listener.
package measurement;

import java.util.Map;

public interface ResponseListener {
    void onRequestFailed(String url, int status, Throwable error, byte[] body, Map headers);
}
