// Stand-in for Google datatransport's TransportContext: backend name, priority and extras of a stream of events.
package runtime;

import java.util.Arrays;
import java.util.Objects;

import app.contexts.TransportContextBuilder;
import app.transport.EventPriority;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    public TransportContext(String backendName, byte[] extras, EventPriority priority) {
        if (backendName == null) throw new NullPointerException("Null backendName");
        if (priority == null) throw new NullPointerException("Null priority");
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransportContext)) return false;
        TransportContext other = (TransportContext) o;
        return backendName.equals(other.backendName) && Arrays.equals(extras, other.extras) && priority == other.priority;
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName, Arrays.hashCode(extras), priority);
    }
}
