// Stand-in for Play Billing's client log event message.
package com.google.android.gms.internal.play_billing;

public final class c5_2 {
    public final int type;
    public final int source;
    public final int responseCode;
    public final String details;

    public c5_2(int type, int source, int responseCode, String details) {
        this.type = type;
        this.source = source;
        this.responseCode = responseCode;
        this.details = details;
    }
}
