// Stand-in for Google datatransport's SchedulerConfig.Flag.
package app.scheduling;

public enum SchedulerFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
