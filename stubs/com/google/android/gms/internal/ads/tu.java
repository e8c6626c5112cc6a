// Stand-in for the Mobile Ads SDK ISignalGeneratorCreator interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface tu extends IInterface {
}
