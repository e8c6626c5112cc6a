/*
 * Declares the ad loader calls: loading an AdRequestParcel, optionally with an extra int, and
 * reading the adapter name, readiness and response.
 */
package app.ads.binder;

import android.os.IInterface;

public interface AdLoader extends IInterface {

    String getAdapterClassName();

    boolean isReady();

    String getResponseString();

    void loadAd(AdRequestParcel adRequestParcel);

    void loadAdWithRetry(AdRequestParcel adRequestParcel, int i);
}
