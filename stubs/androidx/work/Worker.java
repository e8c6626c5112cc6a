// Stand-in for androidx.work.Worker (with ListenableWorker.Result): synchronous work run by WorkScheduler off the main thread.
package androidx.work;

import android.content.Context;

import work.WorkInputData;

public abstract class Worker {
    private final Context context;
    private final WorkerParameters params;

    public Worker(Context context, WorkerParameters params) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.params = params;
    }

    public abstract Result doWork();

    public final Context getApplicationContext() {
        return context;
    }

    public final WorkInputData getInputData() {
        return params.input;
    }

    /**
     * Only success and failure exist here, while the library also has retry and output data.
     */
    public static final class Result {
        public final boolean succeeded;

        private Result(boolean succeeded) {
            this.succeeded = succeeded;
        }

        public static Result success() {
            return new Result(true);
        }

        public static Result failure() {
            return new Result(false);
        }
    }
}
