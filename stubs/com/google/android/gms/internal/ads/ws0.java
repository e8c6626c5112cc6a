// Stand-in for a Mobile Ads SDK task set type (type only).
package com.google.android.gms.internal.ads;

public final class ws0 {
}
