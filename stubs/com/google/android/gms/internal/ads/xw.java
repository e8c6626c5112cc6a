// Stand-in for the Mobile Ads SDK's error result (message, code).
package com.google.android.gms.internal.ads;

public final class xw {
    public final String message;
    public final int code;

    public xw(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
