// Stand-in for Google Play services' app set callback binder: completes the task source with the reply.
package appset;

import android.os.Binder;
import android.os.Parcel;

import tasks.TaskSource;

public final class AppSetCallback extends Binder {
    private final TaskSource source;

    public AppSetCallback(TaskSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.gms.appset.internal.IAppSetIdCallback");
        int status = data.readInt();
        String id = data.readString();
        if (status == 0) source.trySetResult(id);
        else source.trySetException(new Exception("App set id failed: " + status));
        return true;
    }
}
