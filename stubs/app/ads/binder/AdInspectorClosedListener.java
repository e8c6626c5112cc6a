// Stand-in for the Mobile Ads SDK IOnAdInspectorClosedListener.
package app.ads.binder;

import android.os.IInterface;

public interface AdInspectorClosedListener extends IInterface {
}
