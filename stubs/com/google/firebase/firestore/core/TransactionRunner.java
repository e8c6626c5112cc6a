// Stand-in for Firestore's TransactionRunner: finishes the run task from the transaction's commit.
package com.google.firebase.firestore.core;

import tasks.Task;
import tasks.TaskSource;

public final class TransactionRunner {
    public final TaskSource taskSource = new TaskSource();

    /** After the user's update function: its result is kept while the transaction commits. */
    public static void a(TransactionRunner runner, Transaction transaction, Task userTask) {
        if (!userTask.isSuccessful()) runner.taskSource.trySetException(userTask.getException());
    }

    /** After the commit: the run ends with the update function's result or the commit's error. */
    public static void b(TransactionRunner runner, Task userTask, Task commitTask) {
        if (commitTask.isSuccessful()) runner.taskSource.trySetResult(userTask.getResult());
        else runner.taskSource.trySetException(commitTask.getException());
    }
}
