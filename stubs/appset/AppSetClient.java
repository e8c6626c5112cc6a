// Stand-in for Google Play services' app set client.
package appset;

import android.content.Context;
import android.os.Looper;

import gmsclient.ConnectionCallback;
import gmsclient.FailureListener;
import gmsclient.GmsClient;

public final class AppSetClient extends GmsClient {
    public AppSetClient(Context context, Looper looper, ConnectionCallback connectionCallback, FailureListener failureListener) {
        super(context, looper, 300, connectionCallback, failureListener);
    }
}
