// Stand-in for Google datatransport's SQLiteEventStore.Function.
package app.events.store;

public interface StoreFunction {
    Object apply(Object input);
}
