/*
 * Immutable value pairing a stored event's row id with its TransportContext and TransportEvent.
 * Its equality, hashing and text form are built from all three fields.
 */
package app.events.store;

import runtime.TransportContext;
import transport.TransportEvent;

public final class PersistedEvent {
    public final long eventId;
    public final TransportContext transportContext;
    public final TransportEvent event;

    public PersistedEvent(long eventId, TransportContext transportContext, TransportEvent event) {
        this.eventId = eventId;
        // Only transportContext is checked here; passing a null one fails at construction.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedEvent) {
            PersistedEvent other = (PersistedEvent) obj;
            return this.eventId == other.eventId
                    && this.transportContext.equals(other.transportContext)
                    && this.event.equals(other.event);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.eventId;
        // Folds the 64-bit id into 32 bits by XORing its two halves, as Long.hashCode does; for
        // example, id (1L<<32)|5 gives 1^5 = 4. Each field is then mixed in with the multiplier
        // 1000003.
        int hashCode = (int) (value ^ (value >>> 32));
        return ((((hashCode ^ 1000003) * 1000003)
                ^ this.transportContext.hashCode()) * 1000003)
                ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{"
                + "id="
                + this.eventId
                + ", transportContext="
                + this.transportContext
                + ", event="
                + this.event
                + "}";
    }
}
