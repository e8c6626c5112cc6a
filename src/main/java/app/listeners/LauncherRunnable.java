/*
 * Runs a launcher step chosen by mode: 0 makes the start button usable again, and any other mode
 * hides the loading layout and moves on from the launcher. It prefers the application's main
 * interstitial, then the default one if that is loaded and the splash tag is enabled, and shows
 * either with the activity's adLoadCallback. Otherwise it opens ContentLoadingActivity and
 * finishes. The start button is made clickable again on every path except when a resource lookup
 * fails.
 */
package app.listeners;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dreamspeak.activities.ContentLoadingActivity;
import com.example.dreamspeak.activities.LauncherActivity;
import com.example.dreamspeak.application.MyApplication;

import app.ads.InterstitialHolder;
import app.ads.InterstitialListener;
import app.config.AdConfig;

public final class LauncherRunnable implements Runnable {

    public final int mode;
    public final LauncherActivity activity;

    public LauncherRunnable(LauncherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((TextView) this.activity.binding.startButton).setEnabled(true);
                ((TextView) activity.binding.startButton).setClickable(true);
                break;
            default:
                ((LinearLayout) activity.binding.loadingLayout).setVisibility(View.GONE);
                try {
                    InterstitialHolder interstitialHolder = MyApplication.instance.interstitialAd;
                    InterstitialListener adLoadCallback = this.activity.adLoadCallback;
                    // The main ad wins whenever it is loaded; the default ad is only a fallback.
                    if (interstitialHolder == null || !interstitialHolder.isAdLoaded()) {
                        InterstitialHolder interstitialHolder2 = MyApplication.instance.defaultInterstitialAd;
                        if (interstitialHolder2 != null && interstitialHolder2.isAdLoaded()) {
                            MyApplication.instance.adConfig.getClass();
                            // Even with a default ad ready, a disabled splash tag sends the
                            // launcher straight on to the next screen.
                            if (AdConfig.isEnabled("tag_dream_app_splash_tag")) {
                                InterstitialHolder interstitialHolder3 = MyApplication.instance.defaultInterstitialAd;
                                interstitialHolder3.listener = adLoadCallback;
                                interstitialHolder3.showInterstitial(this.activity);
                                ((TextView) this.activity.binding.startButton).setClickable(true);
                                // Returns so the launcher is neither left nor finished here; what
                                // follows the ad is up to the listener set above.
                                return;
                            }
                        }
                        this.activity.startActivity(new Intent(this.activity, ContentLoadingActivity.class));
                        this.activity.finish();
                        ((TextView) activity.binding.startButton).setClickable(true);
                    } else {
                        InterstitialHolder interstitialHolder4 = MyApplication.instance.interstitialAd;
                        interstitialHolder4.listener = adLoadCallback;
                        interstitialHolder4.showInterstitial(this.activity);
                        ((TextView) activity.binding.startButton).setClickable(true);
                    }
                } catch (Resources.NotFoundException e) {
                    // Only a missing resource is caught and printed; in that case the start button
                    // stays as it was.
                    e.printStackTrace();
                }
                break;
        }
    }
}
