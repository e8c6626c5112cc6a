// Stand-in for the Mobile Ads SDK IAdOverlayCreator interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface fr extends IInterface {
}
