// Stand-in for Google datatransport's TransportContext builder.
package app.contexts;

import app.transport.EventPriority;
import runtime.TransportContext;

public final class TransportContextBuilder {
    private String name;
    private EventPriority priority = EventPriority.DEFAULT;
    public byte[] extras;

    public TransportContextBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public TransportContextBuilder setPriority(EventPriority priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Accepts a null name; datatransport's builder throws IllegalStateException then.
     */
    public TransportContext build() {
        return new TransportContext(name, extras, priority);
    }
}
