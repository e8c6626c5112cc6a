// Stand-in for the Mobile Ads SDK's overlay listener (v = overlay shown).
package com.google.android.gms.internal.ads;

public interface q70 {
    void v();
}
