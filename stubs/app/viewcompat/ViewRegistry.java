// Stand-in for androidx.core's ViewCompat view-property-animator registry.
package app.viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<View, Object> animators = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
