// Stand-in for Google Analytics for Firebase's service client (obfuscated name): runs its tasks in order.
package q7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class y4_2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean onWorker;

    /** checkOnWorkerThread */
    public void r() {
        onWorker = true;
    }

    /** checkInitialized */
    public void s() {
    }

    /** Runs the task on the service's thread. */
    public void E(Runnable task) {
        executor.execute(task);
    }
}
