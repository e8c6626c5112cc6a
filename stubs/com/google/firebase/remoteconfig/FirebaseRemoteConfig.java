// Stand-in for Firebase Remote Config: "fetch" reads the settings file stubs/remote-config.properties
// (or the file named by the system property remoteconfig.file); "{port}" in a value becomes its port key.
package com.google.firebase.remoteconfig;

import com.google.android.gms.internal.play_billing.i3_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import tasks.Task;
import tasks.TaskSource;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long minimumFetchIntervalSeconds = 12 * 60 * 60;
    private long lastFetchMillis;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            minimumFetchIntervalSeconds = settings.minimumFetchIntervalInSeconds;
        }
        return i3_2.z(null);
    }

    /** Fetches the settings file off the main thread, then activates it; the result says whether values changed. */
    public Task fetchAndActivate() {
        TaskSource source = new TaskSource();
        new Thread(() -> {
            try {
                fetch();
                source.setResult(activate());
            } catch (Exception e) {
                source.setException(e);
            }
        }, "remote-config-fetch").start();
        return source.task;
    }

    private void fetch() throws Exception {
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (fetched != null && now - lastFetchMillis < minimumFetchIntervalSeconds * 1000) return;
            lastFetchMillis = now;
        }
        Properties file = new Properties();
        try (InputStream in = new FileInputStream(settingsFile())) {
            file.load(in);
        }
        Map<String, String> values = new HashMap<>();
        for (String key : file.stringPropertyNames()) {
            values.put(key, file.getProperty(key));
        }
        synchronized (this) {
            fetched = values;
        }
    }

    private synchronized boolean activate() {
        if (fetched == null || fetched.equals(active)) return false;
        active.clear();
        active.putAll(fetched);
        return true;
    }

    public static File settingsFile() {
        return new File(System.getProperty("remoteconfig.file", "stubs/remote-config.properties"));
    }

    /** Continuation after a fetch: activates what was fetched. */
    public static Task h(Task fetchTask, Task unused) {
        if (fetchTask != null && fetchTask.isComplete() && !fetchTask.isSuccessful()) return i3_2.z(false);
        return i3_2.z(getInstance().activate());
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        // the content server may have moved to a free port when the usual one was taken
        String port = System.getProperty("content.port", active.getOrDefault("port", ""));
        return value == null ? "" : value.replace("{port}", port);
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
