// Stand-in for Google Play services' telemetry client settings (only the default flag, 0, is read).
package app.telemetry;

public final class TelemetryConfig {
    public static final int DEFAULT_FLAG = 0;
}
