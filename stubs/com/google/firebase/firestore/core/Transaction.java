// Stand-in for Firestore's Transaction: the continuation that passes a lookup's result on.
package com.google.firebase.firestore.core;

import tasks.Task;

public final class Transaction {
    public static Object b(Transaction transaction, Task lookup) {
        return lookup;
    }
}
