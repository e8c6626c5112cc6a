// Stand-in for Google Play services' BaseGmsClient: the Play services process is not on this host,
// so requesting the service reports "service missing" (code 1) to the failure listener.
package gmsclient;

import android.content.Context;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;

import gmscommon.ConnectionStatus;

public abstract class GmsClient implements Client {
    public final Context context;
    public final Looper looper;
    public final int id;
    public final ConnectionCallback connectionCallback;
    public final FailureListener failureListener;
    protected Object service;

    public GmsClient(Context context, Looper looper, int id, ConnectionCallback connectionCallback, FailureListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.id = id;
        this.connectionCallback = connectionCallback;
        this.failureListener = failureListener;
    }

    public Set getScopes() {
        return Collections.emptySet();
    }

    public void requestService(Object accountAccessor, Set scopes) {
        if (service == null && failureListener != null) failureListener.onFailure(new ConnectionStatus(1));
    }

    public Object getService() {
        if (service == null) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        return service;
    }
}
