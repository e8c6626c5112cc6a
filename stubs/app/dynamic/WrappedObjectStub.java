// Stand-in for Google Play services' IObjectWrapper proxy (fromBinder = asInterface).
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.rd;

public final class WrappedObjectStub extends rd implements WrappedObject {
    public WrappedObjectStub(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }

    public static WrappedObject fromBinder(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof WrappedObject ? (WrappedObject) local : new WrappedObjectStub(binder);
    }
}
