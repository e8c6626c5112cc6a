/*
 * Collects mutable ad request settings in public sets, maps, bundles and a list that callers fill
 * in directly. addTestDevice adds one id to testDevices, where a duplicate id is ignored by the
 * set.
 */
package app.ads.binder;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class AdRequestOptions {
    public final HashSet keywords = new HashSet<>();
    public final Bundle extras = new Bundle();
    public final HashMap customTargeting = new HashMap<>();
    public final HashSet testDevices = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
    public final HashSet contentUrls = new HashSet<>();
    public final ArrayList adapterNames = new ArrayList<>();
    public final int timeoutMs;
    public int orientation;
    public boolean flagSet;

    /**
     * timeoutMs is fixed at 60000 for every instance, while orientation starts at -1 and may be
     * reassigned.
     */
    public AdRequestOptions() {
        timeoutMs = 60000;
        orientation = -1;
    }

    public final void addTestDevice(String s) {
        testDevices.add(s);
    }
}
