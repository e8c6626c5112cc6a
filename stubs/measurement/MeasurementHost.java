// Stand-in for Google Analytics for Firebase's measurement host: its session state, loggers and flags.
package measurement;

import java.util.HashSet;
import java.util.Set;

public final class MeasurementHost {
    public SessionData sessionData = new SessionData();
    public AnalyticsLogger logger = new AnalyticsLogger();
    public EventLogger eventLogger;
    public final Config config = new Config();
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public SessionData getSessionTracker() {
        return requireSessionData(sessionData);
    }

    public static SessionData requireSessionData(SessionData data) {
        if (data == null) throw new IllegalStateException("Component not created");
        return data;
    }

    public static AnalyticsLogger requireLogger(AnalyticsLogger logger) {
        if (logger == null) throw new IllegalStateException("Component not created");
        return logger;
    }

    public static EventLogger requireEventLogger(EventLogger logger) {
        if (logger == null) throw new IllegalStateException("Component not created");
        return logger;
    }

    /** The enabled feature flags. */
    public static final class Config {
        public final Set<String> enabledFlags = new HashSet<>();

        public boolean isFlagEnabled(String appId, String flag) {
            return enabledFlags.contains(flag);
        }
    }
}
