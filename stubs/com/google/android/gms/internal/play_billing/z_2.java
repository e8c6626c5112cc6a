// Stand-in for Play Billing's ImmutableList iterator type.
package com.google.android.gms.internal.play_billing;

public final class z_2 {
}
