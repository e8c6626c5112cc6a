// Stand-in for Google Play services' connection progress report callback.
package gmsclient;

import gmscommon.ConnectionStatus;

public interface ConnectionReportCallback {
    void onNavigationResult(ConnectionStatus status);
}
