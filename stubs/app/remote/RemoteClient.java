// Stand-in for a Google Play services client of a remote service (obfuscated merge): a BaseGmsClient.
package app.remote;

import android.content.Context;
import android.os.Looper;

import gmsclient.ConnectionCallback;
import gmsclient.FailureListener;
import gmsclient.GmsClient;

public class RemoteClient extends GmsClient {
    public RemoteClient(Context context, Looper looper, int id, ConnectionCallback connectionCallback, FailureListener failureListener) {
        super(context, looper, id, connectionCallback, failureListener);
    }
}
