// Stand-in for a Google datatransport store callback type (no members are called).
package app.events;

public interface DbCallback {
}
