/*
 * Forwards the three lifecycle events to every listener in a set with weak keys, so a listener
 * that nothing else references can be garbage-collected and drop out without being removed.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import observers.LifecycleListener;
import util.CollectionUtils;

public final class LifecycleDispatcher implements LifecycleCallbacks {
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onPause() {
        // Each event iterates the list that CollectionUtils.toList returns for the set and casts
        // its elements to LifecycleListener.
        for (LifecycleListener listener : (ArrayList<LifecycleListener>) CollectionUtils.toList(this.listeners)) {
            listener.onPause();
        }
    }

    @Override
    public final void onResume() {
        for (LifecycleListener listener : (ArrayList<LifecycleListener>) CollectionUtils.toList(this.listeners)) {
            listener.onResume();
        }
    }

    @Override
    public final void onDestroy() {
        for (LifecycleListener listener : (ArrayList<LifecycleListener>) CollectionUtils.toList(this.listeners)) {
            listener.onDestroy();
        }
    }
}
