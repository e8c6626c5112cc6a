// Stand-in for Play Core's install-state listener registry.
package appupdate;

import java.util.LinkedHashSet;
import java.util.Set;

import logging.PlayLogger;

public final class ListenerRegistry {
    public final PlayLogger logger = new PlayLogger("AppUpdateListenerRegistry");
    public final Set listeners = new LinkedHashSet();
    /** Whether install-state broadcasts are listened for. */
    public boolean registered;

    public void updateRegistration() {
        registered = !listeners.isEmpty();
    }
}
