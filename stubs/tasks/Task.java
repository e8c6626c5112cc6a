// Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task); listeners run on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.async.OnCompleteListener;

public class Task {
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    /**
     * Unlike Play services, whose getResult throws CancellationException for a canceled task, a
     * canceled task without an exception returns its stored result here.
     */
    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Play services throws RuntimeExecutionException for a failed task; this stub wraps the
        // failure in a plain RuntimeException.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task addOnSuccessListener(OnSuccessListener listener) {
        return add(() -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
    }

    public Task addOnFailureListener(FailureListener listener) {
        return add(() -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        return add(() -> listener.onComplete(this));
    }

    public Task addOnCanceledListener(CancelListener listener) {
        return add(() -> {
            if (canceled) listener.onCanceled();
        });
    }

    private Task add(Runnable delivery) {
        synchronized (this) {
            if (!complete) {
                listeners.add(delivery);
                return this;
            }
        }
        post(delivery);
        return this;
    }

    /** Completes the task once; later calls return false. */
    boolean finish(Object value, Exception error, boolean cancel) {
        List<Runnable> pending;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable delivery : pending) post(delivery);
        return true;
    }

    private static void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
