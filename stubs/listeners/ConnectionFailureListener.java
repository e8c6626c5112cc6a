// Stand-in for Google Play services' GoogleApiClient.OnConnectionFailedListener.
package listeners;

import gmscommon.ConnectionStatus;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionStatus status);
}
