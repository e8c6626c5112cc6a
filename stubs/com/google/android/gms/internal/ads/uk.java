// Stand-in for the Mobile Ads SDK INativeAdViewDelegateCreator stub (F: its class-init marker).
package com.google.android.gms.internal.ads;

public abstract class uk implements vk {
    public static int F;
}
