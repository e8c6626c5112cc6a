// Stand-in for Google datatransport's SynchronizationException.
package app.sync;

public final class StoreTimeoutException extends RuntimeException {
    public StoreTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
