// Stand-in for Google Play services' RemoteCall: one call on a connected client that completes a task source.
package gmsapi;

import gmsclient.Client;

public interface RemoteCall {
    void accept(Client client, Object taskSource);
}
