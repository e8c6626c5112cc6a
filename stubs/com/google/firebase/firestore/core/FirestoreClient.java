// Stand-in for Firestore's FirestoreClient: the first user seen completes the initialization task.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.TaskSource;

public final class FirestoreClient {
    public User user;

    public static void w(FirestoreClient client, AtomicBoolean initialized, TaskSource firstUser, AsyncQueue queue, User user) {
        if (initialized.compareAndSet(false, true)) {
            client.user = user;
            firstUser.trySetResult(user);
        } else {
            queue.enqueue(() -> client.user = user);
        }
    }
}
