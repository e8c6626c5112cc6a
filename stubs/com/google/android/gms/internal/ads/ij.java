// Stand-in for the Mobile Ads SDK's client experiment switches (l = value); all are off.
package com.google.android.gms.internal.ads;

public final class ij {
    public static final ij a = new ij(false);
    public static final ij b = new ij(false);
    public static final ij j = new ij(false);
    private final Object value;

    public ij(Object value) {
        this.value = value;
    }

    public Object l() {
        return value;
    }
}
