// Stand-in for the Mobile Ads SDK's overlay event listener.
package com.google.android.gms.internal.ads;

public interface zv0 {
    void handleLmdOverlayEvent(hx0 event);
}
