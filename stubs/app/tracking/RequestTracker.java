// Stand-in for the Mobile Ads SDK's request tracker: a request's listener reports its outcome and duration to the reporter.
package app.tracking;

public final class RequestTracker {
    public Reporter reporter;

    /** A request's outcome: a on success, f on failure (start times from System.currentTimeMillis). */
    public interface Listener {
        void a(long startTime, int code);

        void f(int code, long startTime, String message);
    }

    public interface Reporter {
        void reportSuccess(long durationMs, int code);

        void reportFailure(int code, long durationMs, Object request, Object response, String message);
    }
}
