// Stand-in for a Mobile Ads SDK factory type (type only).
package com.google.android.gms.internal.ads;

public final class hv {
}
