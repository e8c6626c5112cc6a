// Stand-in for Google datatransport's ClientMetrics: dropped-event counts per log source.
package metrics;

import java.util.List;
import java.util.Map;

public final class ClientMetrics {
    public final Map<String, List<DroppedEventCount>> droppedByLogSource;
    public final long windowStartMs;
    public final long windowEndMs;

    public ClientMetrics(Map<String, List<DroppedEventCount>> droppedByLogSource, long windowStartMs, long windowEndMs) {
        this.droppedByLogSource = droppedByLogSource;
        this.windowStartMs = windowStartMs;
        this.windowEndMs = windowEndMs;
    }
}
