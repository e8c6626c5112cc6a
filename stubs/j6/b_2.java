// Stand-in for the Mobile Ads SDK's executors (a = background pool, b = a second pool).
package j6;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b_2 {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
