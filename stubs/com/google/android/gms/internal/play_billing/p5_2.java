// Stand-in for the builder of Play Billing's log-event info message (q5_2).
package com.google.android.gms.internal.play_billing;

public final class p5_2 extends k3_2 {
    public p5_2(q5_2 message) {
        super(message);
    }
}
