// Stand-in for the Mobile Ads SDK's success result (code, data).
package com.google.android.gms.internal.ads;

public final class dc {
    public final int code;
    public final Object data;

    public dc(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
