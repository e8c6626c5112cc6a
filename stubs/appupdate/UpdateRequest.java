// Stand-in for Play Core's update-info request runnables: kind 2 connects and runs the request, which completes the task.
package appupdate;

import playcore.ServiceConnector;
import tasks.TaskSource;

public final class UpdateRequest implements Runnable {
    private final UpdateService service;
    private final TaskSource source;
    private final String packageName;
    private final UpdateRequest next;

    public UpdateRequest(UpdateService service, TaskSource source, String packageName, TaskSource unused) {
        this.service = service;
        this.source = source;
        this.packageName = packageName;
        this.next = null;
    }

    /**
     * Ignores connector and kind; unlike Play Core, which binds the store's service, runs the
     * wrapped request at once.
     */
    public UpdateRequest(ServiceConnector connector, TaskSource source, TaskSource unused, UpdateRequest request, int kind) {
        this.service = null;
        this.source = source;
        this.packageName = null;
        this.next = request;
    }

    @Override
    public void run() {
        if (next != null) {
            next.run();
            return;
        }
        try {
            source.trySetResult(service.requestUpdateInfo(packageName));
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
