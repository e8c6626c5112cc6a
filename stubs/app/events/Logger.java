// Stand-in for Google datatransport's logging tag holder.
package app.events;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = "TRuntime." + tag;
    }
}
