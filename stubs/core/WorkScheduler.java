// Stand-in for androidx.work.WorkManager: runs each enqueued worker on a background thread and keeps its result.
package core;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import work.OneTimeRequest;
import work.WorkInputData;

public final class WorkScheduler {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkScheduler");
        thread.setDaemon(true);
        return thread;
    });
    private final Context context;

    private WorkScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The scheduler of the given context's application; all of them share one worker thread. */
    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(context);
    }

    public void enqueue(List<OneTimeRequest> requests) {
        for (OneTimeRequest request : requests) {
            EXECUTOR.execute(() -> run(request));
        }
    }

    private void run(OneTimeRequest request) {
        try {
            WorkInputData input = request.spec.input != null ? request.spec.input : new WorkInputData(Collections.emptyMap());
            Worker worker = (Worker) request.spec.workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(input));
            request.result = worker.doWork();
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e("WorkScheduler", "Worker " + request.spec.workerClass + " threw", e);
            request.result = Worker.Result.failure();
        }
        Log.i("WorkScheduler", "Work " + request.id + (request.result.succeeded ? " succeeded" : " failed"));
    }
}
