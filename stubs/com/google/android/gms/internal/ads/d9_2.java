// Stand-in for the Mobile Ads SDK's signal event listener.
package com.google.android.gms.internal.ads;

public interface d9_2 {
    void g(e9_2 event);
}
