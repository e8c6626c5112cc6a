// Stand-in for the Mobile Ads SDK ISignalGeneratorCreator stub (F: its class-init marker).
package com.google.android.gms.internal.ads;

public abstract class su implements tu {
    public static int F;
}
