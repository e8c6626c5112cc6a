// Stand-in for the Mobile Ads SDK IOnAdInspectorClosedListener proxy.
package app.ads.binder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.rd;

public final class AdInspectorClosedListenerStub extends rd implements AdInspectorClosedListener {
    public AdInspectorClosedListenerStub(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor);
    }
}
