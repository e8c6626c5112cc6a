// Stand-in for a Google Analytics for Firebase component that holds its manager.
package measurement;

public final class LoggerHolder {
    public final MeasurementManager manager;

    public LoggerHolder(MeasurementManager manager) {
        this.manager = manager;
    }
}
