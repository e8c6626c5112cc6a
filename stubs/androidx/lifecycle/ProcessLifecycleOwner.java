// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: ON_START when the first activity starts, ON_STOP when the last one stops.
package androidx.lifecycle;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.Lifecycle.State;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stays CREATED until activityStarted and activityStopped are called, which the library does not
 * need, and never sends ON_RESUME or ON_PAUSE.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final List<Object> observers = new ArrayList<>();
    private State state = State.CREATED;
    private int startedActivities;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
            dispatch(observer, Event.ON_CREATE);
            if (state.isAtLeast(State.STARTED)) {
                dispatch(observer, Event.ON_START);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    };

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Called by each activity's onStart. */
    public static void activityStarted() {
        if (INSTANCE.startedActivities++ == 0) {
            INSTANCE.moveTo(State.STARTED, Event.ON_START);
        }
    }

    /** Called by each activity's onStop. */
    public static void activityStopped() {
        if (INSTANCE.startedActivities > 0 && --INSTANCE.startedActivities == 0) {
            // ON_STOP goes out at once here, while the library waits a short delay after the last
            // activity stops.
            INSTANCE.moveTo(State.CREATED, Event.ON_STOP);
        }
    }

    private void moveTo(State newState, Event event) {
        state = newState;
        for (Object observer : new ArrayList<>(observers)) {
            dispatch(observer, event);
        }
    }

    /** Like Lifecycling: an event observer directly, else the observer's generated <Class>_LifecycleAdapter. */
    private void dispatch(Object observer, Event event) {
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(this, event);
            return;
        }
        // A DefaultLifecycleObserver or an annotated observer with no generated adapter gets no
        // events here, unlike the library.
        try {
            Class<?> adapterClass = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
            Object adapter = adapterClass.getConstructor(observer.getClass()).newInstance(observer);
            Method callMethods = adapterClass.getMethod("callMethods", Event.class, boolean.class, MethodCallsLogger.class);
            callMethods.invoke(adapter, event, false, null);
            callMethods.invoke(adapter, event, true, null);
        } catch (ClassNotFoundException e) {
            // No generated adapter: the observer takes no events.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
