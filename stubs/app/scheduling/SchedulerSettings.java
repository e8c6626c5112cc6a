// Stand-in for Google datatransport's SchedulerConfig: per priority, how long uploads may wait.
package app.scheduling;

import java.util.Map;
import java.util.Set;

import app.transport.EventPriority;
import time.TimeSource;

public final class SchedulerSettings {
    public final TimeSource clock;
    public final Map configs;

    public SchedulerSettings(TimeSource clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }

    /** The delay before the next upload attempt for the priority, doubling with each attempt up to the cap. */
    public long getScheduleDelay(EventPriority priority, long minTimestamp, int attempt) {
        Config config = (Config) configs.get(priority);
        long delay = Math.max(config.delta * (1L << Math.min(Math.max(attempt - 1, 0), 20)), minTimestamp - clock.now());
        return Math.min(delay, config.maxAllowedDelay);
    }

    public static final class Config {
        public final long delta;
        public final long maxAllowedDelay;
        public final Set flags;

        public Config(long delta, long maxAllowedDelay, Set flags) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }
    }
}
