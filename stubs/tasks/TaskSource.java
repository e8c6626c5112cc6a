// Stand-in for Google Play services' TaskCompletionSource: the producer side of a Task.
package tasks;

public class TaskSource {
    public final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        if (!task.finish(result, null, false)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(Object result) {
        return task.finish(result, null, false);
    }

    /**
     * A null exception is passed on unchecked here, while Play services' TaskCompletionSource
     * rejects null.
     */
    public void setException(Exception e) {
        if (!task.finish(null, e, false)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception e) {
        return task.finish(null, e, false);
    }
}
