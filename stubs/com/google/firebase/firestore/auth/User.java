// Stand-in for Firestore's signed-in user (uid, or null when unauthenticated).
package com.google.firebase.firestore.auth;

public final class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
