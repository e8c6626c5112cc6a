// Stand-in for a Google Play services remote service proxy (obfuscated merge): a binder proxy.
package app.remote;

import android.os.IBinder;

import com.google.android.gms.internal.ads.rd;

public class RemoteService extends rd {
    public RemoteService(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
