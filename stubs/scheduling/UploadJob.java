// Stand-in for Google datatransport's Uploader: the store it uploads from.
package scheduling;

import app.events.store.LocalEventStore;

public final class UploadJob {
    public final LocalEventStore eventStore;

    public UploadJob(LocalEventStore eventStore) {
        this.eventStore = eventStore;
    }
}
