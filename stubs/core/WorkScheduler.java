// Stand-in for androidx.work.WorkManager: runs each enqueued worker on a background thread and keeps its result.
package core;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import work.OneTimeRequest;
import work.WorkInputData;

public final class WorkScheduler {
    private static WorkScheduler instance;
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private WorkScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WorkScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new WorkScheduler(context);
        }
        return instance;
    }

    public void enqueue(List<OneTimeRequest> requests) {
        for (OneTimeRequest request : requests) {
            executor.execute(() -> run(request));
        }
    }

    private void run(OneTimeRequest request) {
        try {
            WorkInputData input = request.spec.input != null ? request.spec.input : new WorkInputData(java.util.Collections.emptyMap());
            Worker worker = (Worker) request.spec.workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(input));
            request.result = worker.doWork();
        } catch (ReflectiveOperationException e) {
            Log.e("WorkScheduler", "Could not create worker " + request.spec.workerClass, e);
            request.result = Worker.Result.failure();
        }
        Log.i("WorkScheduler", "Work " + request.id + (request.result.succeeded ? " succeeded" : " failed"));
    }
}
