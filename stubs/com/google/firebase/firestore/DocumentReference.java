// Stand-in for Cloud Firestore's DocumentReference: set, update and delete act on the in-process store.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

import tasks.Task;
import tasks.TaskSource;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Task set(Map data) {
        synchronized (firestore) {
            firestore.documents.put(path, new HashMap<String, Object>(data));
        }
        return done(null);
    }

    /** Fails like Firestore when the document does not exist. */
    public Task update(String field, Object value) {
        synchronized (firestore) {
            Map<String, Object> doc = firestore.documents.get(path);
            // Fails with IllegalStateException; the library gives FirebaseFirestoreException, code
            // NOT_FOUND.
            if (doc == null) return done(new IllegalStateException("NOT_FOUND: No document to update: " + path));
            // Keeps the name as one key; the library reads dots as a nested path.
            doc.put(field, value);
        }
        return done(null);
    }

    public Task delete() {
        synchronized (firestore) {
            firestore.documents.remove(path);
        }
        return done(null);
    }

    private static Task done(Exception error) {
        TaskSource source = new TaskSource();
        if (error == null) source.setResult(null);
        else source.setException(error);
        return source.task;
    }
}
