// Stand-in for Google Analytics for Firebase's event logger: keeps events and user properties in memory, sends nothing.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventLogger {
    public final MeasurementManager manager;
    public final List<String> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    public EventLogger(MeasurementManager manager) {
        this.manager = manager;
    }

    public synchronized void logEvent(String origin, String name, Bundle params, long timestampMillis) {
        events.add(origin + ":" + name);
    }

    public void logEvent(String origin, String name, Bundle params, boolean immediate, boolean fromApp, long timestampMillis) {
        logEvent(origin, name, params, timestampMillis);
    }

    public synchronized void setUserProperty(long timestampMillis, Object value, String origin, String name) {
        userProperties.put(name, value);
    }
}
