// Stand-in for a Google datatransport store-operation holder: the store it acts on and the store records go to.
package app.scheduling;

public final class EventSession {
    public final Object store;
    public final Object backingStore;

    public EventSession(Object store, Object backingStore) {
        this.store = store;
        this.backingStore = backingStore;
    }
}
