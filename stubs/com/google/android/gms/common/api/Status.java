// Stand-in for Google Play services' Status: a status code and message.
package com.google.android.gms.common.api;

public final class Status {
    public final int code;
    public final String message;
    /** the resolution intent, or null */
    public android.app.PendingIntent H;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getStatusCode() {
        return code;
    }

    public String getStatusMessage() {
        return message;
    }
}
