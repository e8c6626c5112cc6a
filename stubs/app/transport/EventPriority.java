// Stand-in for Google datatransport's Priority.
package app.transport;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
