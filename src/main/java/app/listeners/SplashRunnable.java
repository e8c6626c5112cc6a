/*
 * Drives the splash screen as numbered steps, several of which re-post another step so that view
 * work runs on the UI thread: 5, 7 and 9 hop to 6, 8 and 10. Step 2 shows the progress view and,
 * one second later, reaches step 8, which decides where the app goes next. Steps 0 and 3 both mark
 * configuration as done and ask the activity to navigate if it is ready. Any other step value,
 * such as 10, starts the typing animation of the intro text.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.ads.InterstitialHolder;
import app.events.DispatchAdapter;
import com.example.dreamspeak.activities.SplashActivity;
import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;

public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int step;

    public SplashRunnable(SplashActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                activity.configDone = true;
                activity.navigateIfReady();
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                activity.progressView.setVisibility(View.VISIBLE);
                // new Handler() binds to the looper of the thread that runs this step.
                new Handler().postDelayed(new SplashRunnable(activity, 7), 1000);
                break;
            case 3:
                activity.configDone = true;
                activity.navigateIfReady();
                break;
            case 4:
                activity.withAdsText.setEnabled(true);
                activity.withAdsText.setClickable(true);
                break;
            case 5:
                activity.runOnUiThread(new SplashRunnable(activity, 6));
                break;
            case 6: {
                Animation mAnimation = new AlphaAnimation(1f, 0f);
                // A 500 ms fade from opaque to transparent, whose events go to
                // SplashAnimationListener.
                mAnimation.setDuration(500);
                mAnimation.setAnimationListener(new SplashAnimationListener(activity));
                activity.firstSplashLayout.startAnimation(mAnimation);
                break;
            }
            case 7:
                activity.runOnUiThread(new SplashRunnable(activity, 8));
                break;
            case 8:
                activity.progressView.setVisibility(View.GONE);
                // A paused splash screen finishes instead of opening anything.
                if (activity.paused) {
                    activity.finish();
                } else {
                    // With the flag at its default of true, or for a subscriber, the next screen
                    // opens without an ad.
                    if (MyApplication.instance.preferences.prefs.getBoolean("pref_disp_start_activity", true)) {
                        activity.openNextScreen();
                    } else {
                        if (MyApplication.instance.isSubscribed()) {
                            activity.openNextScreen();
                        } else {
                            String splash_tag = MyApplication.instance.preferences.prefs.getString("tag_dream_app_splash_tag", "0");
                            InterstitialHolder splashAd = MyApplication.instance.interstitialAd;
                            SplashAdCallback listener = activity.consentListener;
                            // The main interstitial is shown whenever it is loaded, without
                            // checking the tag; only the default interstitial is skipped when the
                            // tag reads off, in any letter case. Example: main ad not loaded,
                            // default loaded, tag 0, so the default ad shows with the consent
                            // listener attached; with tag OFF, openNextScreen runs instead.
                            if (splashAd == null || !splashAd.isAdLoaded()) {
                                InterstitialHolder defaultInterstitialAdmob = MyApplication.instance.defaultInterstitialAd;
                                if (defaultInterstitialAdmob != null && defaultInterstitialAdmob.isAdLoaded() && !splash_tag.equalsIgnoreCase("off")) {
                                    defaultInterstitialAdmob.listener = listener;
                                    defaultInterstitialAdmob.showInterstitial(activity);
                                } else {
                                    activity.openNextScreen();
                                }
                            } else {
                                splashAd.listener = listener;
                                splashAd.showInterstitial(activity);
                            }
                        }
                    }
                }
                break;
            case 9:
                activity.runOnUiThread(new SplashRunnable(activity, 10));
                break;
            default: {
                activity.animationView.c();
                final String sampleText = activity.getString(R.string.uncover_mean);
                // Characters appear with a delay of 80 each, and DispatchAdapter 9 is set as the
                // listener after animateText has been called.
                activity.typeWriterView.setCharacterDelay(80L);
                activity.typeWriterView.animateText(sampleText);
                activity.typeWriterView.setOnAnimationChangeListener(new DispatchAdapter(9, activity));
                break;
            }
        }
    }
}
