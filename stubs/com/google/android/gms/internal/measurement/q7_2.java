// Stand-in for Google Analytics for Firebase's feature-flag supplier (obfuscated name): q7_2.G.F holds the flags.
package com.google.android.gms.internal.measurement;

public final class q7_2 {
    public static final q7_2 G = new q7_2();
    public final Flags F = new Flags();

    public static final class Flags {
        /** Whether the session start is also sent to the service. */
        public boolean zza() {
            return false;
        }
    }
}
