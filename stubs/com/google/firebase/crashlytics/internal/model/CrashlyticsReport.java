// Stand-in for Crashlytics' report model: the report as JSON text.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
    public final String json;

    public CrashlyticsReport(String json) {
        this.json = json;
    }
}
