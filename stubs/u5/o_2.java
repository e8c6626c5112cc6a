// Stand-in for Google datatransport's event-store SchemaManager (obfuscated name): I is the schema version, the same
// version the event store stand-in (app.events.store.LocalEventStore) opens its database with.
package u5;

public final class o_2 {
    public static final Integer I = 1;
}
