// Stand-in for Firebase Cloud Messaging's client: a token for this install and the topics it is subscribed to.
package com.google.firebase.messaging;

import com.google.android.gms.internal.play_billing.i3_2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import tasks.Task;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private String token;
    /** The topics this install is subscribed to. */
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public synchronized Task getToken() {
        // Made locally as a dashless random UUID; the library obtains the token from the Firebase
        // Cloud Messaging server.
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        return i3_2.z(token);
    }

    public Task subscribeToTopic(String topic) {
        if (!validTopic(topic)) return i3_2.y(new IllegalArgumentException("Invalid topic name: " + topic));
        topics.add(topic);
        return i3_2.z(null);
    }

    public Task unsubscribeFromTopic(String topic) {
        if (!validTopic(topic)) return i3_2.y(new IllegalArgumentException("Invalid topic name: " + topic));
        topics.remove(topic);
        return i3_2.z(null);
    }

    private static boolean validTopic(String topic) {
        return topic != null && topic.matches("[a-zA-Z0-9-_.~%]{1,900}");
    }
}
