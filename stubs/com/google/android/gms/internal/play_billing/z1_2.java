// Stand-in for Play Billing's service-connection task type.
package com.google.android.gms.internal.play_billing;

public final class z1_2 {
}
