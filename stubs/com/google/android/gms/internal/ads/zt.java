// Stand-in for the Mobile Ads SDK's ad web view.
package com.google.android.gms.internal.ads;

public interface zt {
}
