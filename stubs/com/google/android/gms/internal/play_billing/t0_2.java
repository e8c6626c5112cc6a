// Stand-in for Play Billing's empty ImmutableList.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;

public final class t0_2 {
    public static final c0_2 J = new c0_2(Collections.emptyList());
}
