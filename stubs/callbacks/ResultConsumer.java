// Stand-in for Google datatransport's result consumer handed to a cursor reader (no members are called).
package callbacks;

public interface ResultConsumer {
}
