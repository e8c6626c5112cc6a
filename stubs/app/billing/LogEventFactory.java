// Stand-in for Play Billing's log event builders.
package app.billing;

import com.google.android.gms.internal.play_billing.c5_2;
import com.google.android.gms.internal.play_billing.f5_2;

public final class LogEventFactory {
    public static c5_2 createClientErrorEvent(int type, int source, BillingResult result, String details) {
        return new c5_2(type, source, result.responseCode, details);
    }

    public static c5_2 createClientEvent(int type, int source, BillingResult result) {
        return new c5_2(type, source, result.responseCode, null);
    }

    public static f5_2 createServiceEvent(int type) {
        f5_2 event = new f5_2();
        f5_2.q(event, type);
        return event;
    }

    public static String describeException(Exception e) {
        return e.getClass().getSimpleName() + ": " + e.getMessage();
    }
}
