// Stand-in for the Mobile Ads SDK's MobileAds singleton and its settings manager (f). Initialising completes at
// once: there is no ad service to start, and every later load reports "no fill".
package app.ads.binder;

import android.content.Context;

import com.google.android.gms.internal.ads.to;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class i2_2 {
    private static final i2_2 instance = new i2_2();
    /** Lock of the initialisation state. */
    public final Object a = new Object();
    /** Listeners waiting for initialisation to complete. */
    public final List<Object> b = new ArrayList<>();
    /** Initialising. */
    public boolean c;
    /** Initialised. */
    public boolean d;
    /** Lock of the settings manager. */
    public final Object e = new Object();
    /** The settings manager. */
    public i2_2 f;
    public final y5.p_2 g = new y5.p_2();
    public h2_2 callback;

    public static i2_2 c() {
        return instance;
    }

    /** Connects the settings manager. */
    public void a(Context context) {
        if (f == null) f = this;
    }

    /** The adapters' initialisation status: there are no mediation adapters. */
    public Map<String, Object> b() {
        return Collections.emptyMap();
    }

    /** Initialises; nothing needs starting, so it completes at once. */
    public void e(Context context) {
        synchronized (a) {
            c = false;
            d = true;
            b.clear();
        }
    }

    /** initializeWithCallback */
    public void t1(h2_2 callback) {
        this.callback = callback;
    }

    /** setAdapterCreator */
    public void x1(to adapterCreator) {
    }

    /** setRequestConfiguration */
    public void c2(SearchTextWatcher configuration) {
        g.a = configuration.childDirected;
        g.b = configuration.underAge;
    }
}
