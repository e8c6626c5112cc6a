// Stand-in for Google datatransport's PriorityMapping: priorities to and from their stored codes.
package app.priority;

import app.transport.EventPriority;

public final class PriorityMapping {
    public static EventPriority valueOf(int code) {
        EventPriority[] values = EventPriority.values();
        if (code < 0 || code >= values.length) throw new IllegalArgumentException("Unknown Priority for value " + code);
        return values[code];
    }

    public static int toCode(EventPriority priority) {
        return priority.ordinal();
    }
}
