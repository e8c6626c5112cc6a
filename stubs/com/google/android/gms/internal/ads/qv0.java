// Stand-in for the Mobile Ads SDK AdError.
package com.google.android.gms.internal.ads;

public final class qv0 {
}
