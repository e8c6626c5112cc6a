/*
 * Declares one API feature for client telemetry and an array holding it.
 */
package app.telemetry;

public abstract class TelemetryClients {
    public static final features.ApiFeature clientTelemetry = new features.ApiFeature("CLIENT_TELEMETRY");
    public static final features.ApiFeature[] allTelemetry = {TelemetryClients.clientTelemetry};
}
