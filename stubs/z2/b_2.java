// Stand-in for Google datatransport's SafeLoggingExecutor (obfuscated name, kind 1): runs each task on the given
// executor and logs what a task throws instead of letting it end the thread.
package z2;

import android.util.Log;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    public final int kind;
    public final Executor delegate;

    public b_2(int kind, Executor delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                Log.e("TRuntime.Executor", "Background execution failure.", e);
            }
        });
    }
}
