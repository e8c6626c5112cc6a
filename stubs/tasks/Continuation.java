// Stand-in for Google Play services' Continuation: turns a finished Task into a result.
package tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
