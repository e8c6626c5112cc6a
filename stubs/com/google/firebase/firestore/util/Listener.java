// Stand-in for Firestore's value Listener.
package com.google.firebase.firestore.util;

public interface Listener {
    void onValue(Object value);
}
