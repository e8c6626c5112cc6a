// Stand-in for the Mobile Ads SDK RewardItem (a = amount, b = type).
package com.google.android.gms.internal.ads;

public final class bt {
    public final int amount;
    public final String type;

    public bt(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int a() {
        return amount;
    }

    public String b() {
        return type;
    }
}
