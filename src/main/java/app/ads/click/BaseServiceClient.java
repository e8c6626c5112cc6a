package app.ads.click;

import android.content.Context;
import android.os.Looper;

import gmsbase.ConnectionListener;
import gmsbase.FailureListener;
import gmsbase.RemoteServiceClient;

/**
 * Adds no behaviour and passes every constructor argument straight to RemoteServiceClient.
 */
public abstract class BaseServiceClient extends RemoteServiceClient {
    public BaseServiceClient(Context context, Looper looper, int id, ConnectionListener connectionListener, FailureListener failureListener) {
        super(context, looper, id, connectionListener, failureListener);
    }
}
