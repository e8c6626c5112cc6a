// Stand-in for the Mobile Ads SDK IAdOverlayCreator stub (F: its class-init marker).
package com.google.android.gms.internal.ads;

public abstract class er implements fr {
    public static int F;
}
