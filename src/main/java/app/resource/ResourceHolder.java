/*
 * Holds three objects whose types depend on the constructor: the no-argument one makes an
 * ObjectPool, a LinkedHashMap and a LinkedHashSet and leaves active false, while the other stores
 * the given objects and sets active true.
 */
package app.resource;

import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.ws0;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

import app.pool.ObjectPool;

public final class ResourceHolder {
    public volatile boolean active;
    public final Object factory;
    public final Object entries;
    public final Object tasks;

    public ResourceHolder() {
        this.factory = new ObjectPool(29);
        this.entries = new LinkedHashMap<>();
        this.tasks = new LinkedHashSet<>();
    }

    public ResourceHolder(hv factory, ScheduledExecutorService executor, ws0 tasks) {
        active = true;
        this.factory = factory;
        this.entries = executor;
        this.tasks = tasks;
    }

    /**
     * Does nothing for null; any exception from close, checked or not, is rethrown wrapped in a
     * RuntimeException.
     */
    public static void closeUnchecked(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
