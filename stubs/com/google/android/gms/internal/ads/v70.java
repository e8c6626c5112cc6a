// Stand-in for the Mobile Ads SDK's result sink (d0 = deliver a result; keeps the last one).
package com.google.android.gms.internal.ads;

public final class v70 {
    public Object result;

    public synchronized void d0(Object value) {
        result = value;
    }
}
