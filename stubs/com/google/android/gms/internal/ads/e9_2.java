// Stand-in for the Mobile Ads SDK's signal event.
package com.google.android.gms.internal.ads;

public final class e9_2 {
}
