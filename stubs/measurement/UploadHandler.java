// Stand-in for Google Analytics for Firebase's upload result handler.
package measurement;

import java.util.Map;

public interface UploadHandler {
    void onResponse(String url, int status, Throwable error, byte[] body, Map headers);
}
