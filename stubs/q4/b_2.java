// Stand-in for PRDownloader's DownloadRequestQueue (obfuscated name): the threads downloads run on.
package q4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class b_2 {
    private static ExecutorService executor;
    private static final AtomicInteger ids = new AtomicInteger();

    /** initialize() */
    public static synchronized void a() {
        if (executor == null) executor = Executors.newFixedThreadPool(3);
    }

    public static int submit(Runnable download) {
        a();
        executor.execute(download);
        return ids.incrementAndGet();
    }
}
