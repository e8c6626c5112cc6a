// Stand-in for the Mobile Ads SDK IOfflineUtilsCreator interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zq extends IInterface {
}
