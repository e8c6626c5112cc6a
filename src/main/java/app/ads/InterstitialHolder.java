/*
 * Starts loading one interstitial as soon as it is constructed, from the primary or secondary
 * source according to adConfig.secondaryFirst. PrimaryInterstitialCallback and
 * SecondaryInterstitialCallback store the loaded ad in primaryInterstitial or
 * secondaryInterstitial, fall back once to the other source and report to listener.
 * InterstitialEventCallback clears a field once its ad is dismissed or fails to show.
 * showInterstitial displays a loaded ad, or calls onAdDismissed straight away when there is none
 * or the user is subscribed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.dreamspeak.application.MyApplication;
import com.google.android.gms.internal.ads.nn;

public final class InterstitialHolder {

    public final Context context;
    public final String primaryAdUnitId;
    public final String secondaryAdUnitId;

    public InterstitialListener listener;
    /**
     * Gates only the fallback in the two load callbacks, in both directions; it does not stop the
     * constructor from starting with the secondary source.
     */
    public final boolean secondaryEnabled;

    public boolean retried;

    public boolean adReady = false;

    public k6.a_2 primaryInterstitial;
    public nn secondaryInterstitial;

    public InterstitialHolder(Context context, String primaryInterstitialId, String secondaryInterstitial, boolean secondary, InterstitialListener adsEventListener) {
        this.context = context;
        this.primaryAdUnitId = primaryInterstitialId;
        this.secondaryAdUnitId = secondaryInterstitial;
        this.listener = adsEventListener;
        this.retried = false;
        this.secondaryEnabled = secondary;

        if (MyApplication.instance.adConfig.secondaryFirst) {
            loadSecondaryInterstitial(secondaryInterstitial);
        } else {
            loadPrimaryInterstitial(primaryInterstitialId);
        }
    }

    public final void loadPrimaryInterstitial(String adUnit) {
        // An empty unit id is never requested. RetryLoadTask reports onAdLoadFailed 200 ms later
        // on the main thread, so that report arrives after the constructor has returned.
        if (adUnit.isEmpty()) {
            Handler handler = new Handler(Looper.getMainLooper());
            RetryLoadTask runnable = new RetryLoadTask(this, 0);
            handler.postDelayed(runnable, 200L);
            return;
        }
        MyApplication.instance.logAnalyticsEvent("Primary_Int_Request");
        try {
            y5.e_2 adRequestBuilder = new y5.e_2();

            y5.f_2 adRequest = new y5.f_2(adRequestBuilder);
            k6.a_2.a(this.context, adUnit, adRequest, new PrimaryInterstitialCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadSecondaryInterstitial(String adUnit) {
        if (adUnit.isEmpty()) {
            Handler handler = new Handler(Looper.getMainLooper());
            RetryLoadTask runnable = new RetryLoadTask(this, 1);
            handler.postDelayed(runnable, 200L);
            return;
        }
        MyApplication.instance.logAnalyticsEvent("Secondary_Int_Request");
        try {
            k8.f_2 adRequestBuilder = new k8.f_2();
            z5.a_2 adRequest = new z5.a_2(adRequestBuilder);
            nn.d(this.context, adUnit, adRequest, new SecondaryInterstitialCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers can treat onAdDismissed as the signal to continue, because it is also sent when
     * nothing is shown. The primary ad is preferred when both fields are set.
     */
    public final void showInterstitial(Activity activity) {
        if (MyApplication.instance.isSubscribed()) {
            this.listener.onAdDismissed();
            return;
        }

        if (this.primaryInterstitial != null) {
            this.primaryInterstitial.c(activity);
        } else if (this.secondaryInterstitial != null) {
            this.secondaryInterstitial.c(activity);
        } else {
            this.listener.onAdDismissed();
        }
    }


    /**
     * Also refreshes adReady as a side effect.
     */
    public final boolean isAdLoaded() {
        if (this.primaryInterstitial != null) {
            adReady = true;
        } else adReady = this.secondaryInterstitial != null;

        return adReady;
    }
}
