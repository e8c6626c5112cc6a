// Stand-in for Google Analytics for Firebase's measurement manager: host, logger, clock and its worker thread.
package measurement;

import android.os.Handler;
import android.os.HandlerThread;

import java.time.Clock;

public final class MeasurementManager {
    public final MeasurementHost host = new MeasurementHost();
    public final AnalyticsLogger logger = host.logger;
    public final Clock clock = Clock.systemUTC();
    private final HandlerThread worker = new HandlerThread("Measurement Worker");
    private boolean initialized;

    public MeasurementManager() {
        host.eventLogger = new EventLogger(this);
        worker.start();
        initialized = true;
    }

    public Handler workerHandler() {
        return new Handler(worker.getLooper());
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }

    public void checkInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }

    public static AnalyticsLogger ensureInitialized(AnalyticsLogger logger) {
        if (logger == null || !logger.initialized) throw new IllegalStateException("Component not created");
        return logger;
    }
}
