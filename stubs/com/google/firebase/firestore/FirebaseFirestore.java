// Stand-in for Cloud Firestore: a small in-process document store that keeps what is set, updated and deleted.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    /** Documents by path "collection/document". */
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty() || collectionPath.contains("/"))
            throw new IllegalArgumentException("Invalid collection path: " + collectionPath);
        return new CollectionReference(this, collectionPath);
    }

    /** A copy of the document's fields, or null when there is no such document. */
    public synchronized Map<String, Object> getDocument(String path) {
        Map<String, Object> doc = documents.get(path);
        return doc == null ? null : new HashMap<>(doc);
    }
}
