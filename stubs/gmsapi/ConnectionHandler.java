// Stand-in for Google Play services' GoogleApiClient connection callbacks.
package gmsapi;

import gmscommon.ConnectionStatus;

public interface ConnectionHandler {
    void onConnected();

    void onSuspended(int cause);

    void onConnectionFailed(ConnectionStatus status);
}
