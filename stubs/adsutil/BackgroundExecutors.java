// Stand-in for the Mobile Ads SDK's background executor.
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final Executor pool = Executors.newCachedThreadPool();
}
