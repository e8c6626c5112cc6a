// Stand-in for Google Analytics for Firebase's session flags (obfuscated name).
package com.google.android.gms.internal.measurement;

public final class y8_2 {
    private static volatile boolean sessionTimedOut;

    /** Notes that a session timed out. */
    public static void b() {
        sessionTimedOut = true;
    }

    public static boolean timedOut() {
        return sessionTimedOut;
    }
}
