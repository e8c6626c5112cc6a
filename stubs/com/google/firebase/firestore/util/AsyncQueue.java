// Stand-in for Firestore's AsyncQueue: runs tasks one at a time in order.
package com.google.firebase.firestore.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
