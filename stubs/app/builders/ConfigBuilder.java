// Stand-in for Google datatransport's SchedulerConfig.ConfigValue builder (R8 merged class with a kind).
package app.builders;

import java.util.Set;

import app.scheduling.SchedulerSettings;

public final class ConfigBuilder {
    public final int kind;
    public Long delta;
    public Long maxAllowedDelay;
    public Set flags;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    public SchedulerSettings.Config build() {
        // The message omits which properties are missing, unlike AutoValue builders.
        if (delta == null || maxAllowedDelay == null || flags == null) throw new IllegalStateException("Missing required properties");
        return new SchedulerSettings.Config(delta, maxAllowedDelay, flags);
    }
}
