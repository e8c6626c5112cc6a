// Stand-in for Remote Config's ConfigFetchHandler continuations (obfuscated lambda names); the fetch itself
// is done by FirebaseRemoteConfig from the settings file.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import tasks.Task;

public final class ConfigFetchHandler {
    public Date lastFetchTime;

    /** After the installation id and token tasks: fails if either failed, else goes on with the fetch. */
    public static Object a(ConfigFetchHandler handler, Task idTask, Task tokenTask, Date time, Task unused) {
        if (!idTask.isSuccessful()) return com.google.android.gms.internal.play_billing.i3_2.y(idTask.getException());
        if (!tokenTask.isSuccessful()) return com.google.android.gms.internal.play_billing.i3_2.y(tokenTask.getException());
        handler.lastFetchTime = time;
        return com.google.android.gms.internal.play_billing.i3_2.z(null);
    }

    /** fetch(minimumInterval): continuation of the cached-config task. */
    public static Object b(ConfigFetchHandler handler, long minimumIntervalSeconds, Task cached) {
        return c(handler, new Date(), cached);
    }

    /** Records the fetch time of a successful fetch and passes the task on. */
    public static Object c(ConfigFetchHandler handler, Date time, Task fetch) {
        if (fetch.isSuccessful()) handler.lastFetchTime = time;
        return fetch;
    }
}
