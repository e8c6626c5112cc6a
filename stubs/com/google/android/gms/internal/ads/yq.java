// Stand-in for the Mobile Ads SDK IOfflineUtilsCreator stub (F: its class-init marker).
package com.google.android.gms.internal.ads;

public abstract class yq implements zq {
    public static int F;
}
