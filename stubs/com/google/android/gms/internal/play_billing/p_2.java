// Stand-in for Play Billing's ImmutableList collector.
package com.google.android.gms.internal.play_billing;

import java.util.stream.Collector;
import java.util.stream.Collectors;

public final class p_2 {
    public static final Collector a = Collectors.toList();
}
