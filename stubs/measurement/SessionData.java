// Stand-in for Google Analytics for Firebase's session state: last activity, session id, timeout and referrer.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionData {
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;
    public final AtomicLong lastActivityTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicBoolean timedOut = new AtomicBoolean(true);
    public final AtomicReference<String> referrer = new AtomicReference<>();

    public boolean isSessionTimedOut(long now) {
        return now - lastActivityTime.get() > SESSION_TIMEOUT_MILLIS;
    }

    public void resetSession() {
        sessionId.set(0);
        timedOut.set(true);
    }
}
