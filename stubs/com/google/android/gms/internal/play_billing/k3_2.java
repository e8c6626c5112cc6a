// Stand-in for the protobuf-lite message builder of Play Billing's log events: G is the message being built.
package com.google.android.gms.internal.play_billing;

public class k3_2 {
    public Object G;

    public k3_2(Object message) {
        this.G = message;
    }

    /** copyOnWrite: the stand-in's messages are built in place. */
    public void d() {
    }

    /** build() */
    public Object b() {
        return G;
    }
}
