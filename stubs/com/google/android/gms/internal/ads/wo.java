// Stand-in for the Mobile Ads SDK IAdapterCreator.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface wo extends IInterface {
}
