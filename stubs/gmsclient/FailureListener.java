// Stand-in for Google Play services' connection failure listener.
package gmsclient;

import gmscommon.ConnectionStatus;

public interface FailureListener {
    void onFailure(ConnectionStatus status);
}
