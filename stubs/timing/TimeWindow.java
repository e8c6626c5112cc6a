// Stand-in for a library's time window in one time unit (ActionHandler kind 28 holds one).
package timing;

import java.util.concurrent.TimeUnit;

public final class TimeWindow {
    public final TimeUnit unit;

    public TimeWindow(TimeUnit unit) {
        this.unit = unit;
    }
}
