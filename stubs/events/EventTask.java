// Stand-in for Google Analytics for Firebase's log-event runnable: logs an app event on the measurement thread.
package events;

import android.os.Bundle;

import measurement.MeasurementService;

public final class EventTask implements Runnable {
    private final app.ads2.ActionHandler owner;
    private final String name;
    private final Bundle params;

    public EventTask(app.ads2.ActionHandler owner, String name, Bundle params) {
        this.owner = owner;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        MeasurementService service = (MeasurementService) owner.target;
        service.manager.host.eventLogger.logEvent("app", name, params, System.currentTimeMillis());
    }
}
