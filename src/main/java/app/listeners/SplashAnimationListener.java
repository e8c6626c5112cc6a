/*
 * Runs when the first splash animation finishes: swaps the first splash layout for the second and,
 * after a one-second delay, runs a SplashRunnable of kind 9 on the activity. The repeat and start
 * callbacks do nothing.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.example.dreamspeak.activities.SplashActivity;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.firstSplashLayout.setVisibility(View.GONE);
        activity.secondSplashLayout.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        // The second layout stays visible for 1000 ms before the runnable fires.
        handler.postDelayed(new SplashRunnable(activity, 9), 1000L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
