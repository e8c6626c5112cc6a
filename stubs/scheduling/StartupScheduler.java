// Stand-in for Google datatransport's WorkInitializer: reschedules every stored context at start.
package scheduling;

import app.events.store.LocalEventStore;

public final class StartupScheduler {
    public final LocalEventStore store;
    public final UploadScheduler scheduler;

    public StartupScheduler(LocalEventStore store, UploadScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
