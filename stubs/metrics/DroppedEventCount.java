// Stand-in for Google datatransport's dropped-events record: how many events of a log source were dropped and why.
package metrics;

import logging.DropReason;

public final class DroppedEventCount {
    public final long count;
    public final String logSource;
    public final DropReason reason;

    public DroppedEventCount(long count, String logSource, DropReason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }
}
