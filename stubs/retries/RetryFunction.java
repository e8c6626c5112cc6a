// Stand-in for Google datatransport's Retries function.
package retries;

public interface RetryFunction {
    Object apply(Object input);
}
