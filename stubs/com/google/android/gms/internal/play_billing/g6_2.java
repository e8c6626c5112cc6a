// Stand-in for the details of Play Billing's "service connection is valid" log event.
package com.google.android.gms.internal.play_billing;

public final class g6_2 {
    public boolean connectionValid;

    public static k3_2 q() {
        return new k3_2(new g6_2());
    }

    public static void p(g6_2 m) {
        m.connectionValid = true;
    }
}
