// Stand-in for the Mobile Ads SDK's signal collector (c = receive an event; keeps the last one).
package com.google.android.gms.internal.ads;

public final class jv {
    public e9_2 last;

    public void c(e9_2 event) {
        last = event;
    }
}
