// Stand-in for the Mobile Ads SDK's feature flag: a key with its default value.
package com.google.android.gms.internal.ads;

public final class di {
    public final Object a;

    public di(Object defaultValue) {
        this.a = defaultValue;
    }
}
