// Stand-in for the Mobile Ads SDK INativeAdViewDelegateCreator interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface vk extends IInterface {
}
