// Stand-in for Google datatransport's ClientMetrics builder (R8 merged class with a kind).
package builders;

import java.util.Map;

import metrics.ClientMetrics;

public final class MetricsBuilder {
    public final int kind;
    public long windowStartMs;
    public long windowEndMs;

    public MetricsBuilder(int kind) {
        this.kind = kind;
    }

    public ClientMetrics build(Map counts) {
        return new ClientMetrics(counts, windowStartMs, windowEndMs);
    }
}
