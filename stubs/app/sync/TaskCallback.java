// Stand-in for a Google datatransport callback type (no members are called).
package app.sync;

public interface TaskCallback {
}
