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
    private final List<Object> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task addOnSuccessListener(OnSuccessListener listener) {
        return add(listener);
    }

    public Task addOnFailureListener(FailureListener listener) {
        return add(listener);
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        return add(listener);
    }

    public Task addOnCanceledListener(CancelListener listener) {
        return add(listener);
    }

    private Task add(Object listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    /** Completes the task once; later calls return false. */
    boolean finish(Object value, Exception error, boolean cancel) {
        List<Object> pending;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : pending) post(listener);
        return true;
    }

    private void post(Object listener) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(listener));
    }

    private void deliver(Object listener) {
        if (listener instanceof OnCompleteListener) {
            ((OnCompleteListener) listener).onComplete(this);
        } else if (canceled) {
            if (listener instanceof CancelListener) ((CancelListener) listener).onCanceled();
        } else if (exception != null) {
            if (listener instanceof FailureListener) ((FailureListener) listener).onFailure(exception);
        } else if (listener instanceof OnSuccessListener) {
            ((OnSuccessListener) listener).onSuccess(result);
        }
    }
}
