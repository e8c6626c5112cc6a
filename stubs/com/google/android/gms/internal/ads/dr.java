// Stand-in for the Mobile Ads SDK IAdOverlayCreator proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class dr extends rd implements fr {
    public dr(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }
}
