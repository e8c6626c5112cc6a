// Stand-in for the Mobile Ads SDK's overlay event (a = code, b = overlay id) and the overlay state it updates.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Map;

public final class hx0 {
    public final int a;
    public final String b;

    public hx0(int code, String overlayId) {
        this.a = code;
        this.b = overlayId;
    }

    public static final class Overlay {
        public String overlayId;
        public Object overlayPayload;
        public boolean overlayOpen;

        /** Records an overlay event; nothing is sent. */
        public void logEvent(String name, Map params) {
            Log.d("Ads", name + " " + params);
        }
    }
}
