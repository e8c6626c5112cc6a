// Stand-in for the Mobile Ads SDK's reward event (G = the reward item).
package com.google.android.gms.internal.ads;

public final class wz {
    public bt G;
}
