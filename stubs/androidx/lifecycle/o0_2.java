// Stand-in for androidx.lifecycle.SavedStateHandleSupport (obfuscated name): the saved-state store kept per owner.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class o0_2 {
    private static final Map<a1_2, Map<String, Object>> STORES = new WeakHashMap<>();

    private o0_2() {
    }

    /** getSavedStateHandlesVM */
    public static synchronized Object c(a1_2 owner) {
        return STORES.computeIfAbsent(owner, key -> new HashMap<>());
    }
}
