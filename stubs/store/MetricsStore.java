// Stand-in for Google datatransport's ClientHealthMetricsStore (no members are called through it).
package store;

public interface MetricsStore {
}
