// Stand-in for Play Billing's service log event message.
package com.google.android.gms.internal.play_billing;

public final class f5_2 {
    public int type;
    public g6_2 details;

    public static k3_2 r() {
        return new k3_2(new f5_2());
    }

    public static void q(f5_2 m, int type) {
        m.type = type;
    }

    public static void p(f5_2 m, g6_2 details) {
        m.details = details;
    }
}
