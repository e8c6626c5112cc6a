// Stand-in for Play Billing's log-event info message: library version, package, session and last seen type.
package com.google.android.gms.internal.play_billing;

public final class q5_2 {
    public String version;
    public String packageName;
    public long sessionId;
    public int lastSeenType;

    /** newBuilder() */
    public static k3_2 t() {
        return new p5_2(new q5_2());
    }

    public static void s(q5_2 m, String version) {
        m.version = version;
    }

    public static void r(q5_2 m, String packageName) {
        m.packageName = packageName;
    }

    public static void q(q5_2 m, long sessionId) {
        m.sessionId = sessionId;
    }

    public static void p(q5_2 m, int lastSeenType) {
        m.lastSeenType = lastSeenType;
    }

    /** toBuilder(): a builder over a copy of this message. */
    public p5_2 h() {
        q5_2 copy = new q5_2();
        copy.version = version;
        copy.packageName = packageName;
        copy.sessionId = sessionId;
        copy.lastSeenType = lastSeenType;
        return new p5_2(copy);
    }
}
