// Stand-in for Google Analytics for Firebase's measurement service: its manager and the thread events are posted to.
package measurement;

import android.os.Handler;

public final class MeasurementService {
    public final MeasurementManager manager = new MeasurementManager();

    public Handler scheduler() {
        return manager.workerHandler();
    }
}
