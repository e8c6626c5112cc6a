// Stand-in for the Mobile Ads SDK's FutureCallback (E = failure, b = success).
package com.google.android.gms.internal.ads;

public interface f31 {
    void E(Throwable t);

    void b(Object result);
}
