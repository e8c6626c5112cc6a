// Stand-in for Google datatransport's EventInternal: the event's name, time and payload.
package transport;

public final class TransportEvent {
    public final String transportName;
    public final long eventMillis;
    public final byte[] payload;

    public TransportEvent(String transportName, long eventMillis, byte[] payload) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.payload = payload;
    }
}
