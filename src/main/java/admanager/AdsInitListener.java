package admanager;

import android.util.Log;

/** Told when the Mobile Ads SDK has finished initialising. */
public final class AdsInitListener {
    public void onInitializationComplete(Object status) {
        Log.d("MobileAds", "Initialization complete");
    }
}
