package app.ads.click;

import android.content.Context;
import android.os.Looper;

import gmsclient.ConnectionCallback;
import gmsclient.FailureListener;
import gmsclient.GmsClient;

/**
 * Adds no behaviour and passes every constructor argument straight to GmsClient.
 */
public abstract class BaseServiceClient extends GmsClient {
    public BaseServiceClient(Context context, Looper looper, int id, ConnectionCallback connectionListener, FailureListener failureListener) {
        super(context, looper, id, connectionListener, failureListener);
    }
}
