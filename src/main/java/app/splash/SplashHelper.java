package app.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.hopeitz.nightmare.dream.speaks.R;

import app.listeners.SplashAdCallback;

/**
 * Resolves the splash screen attributes of the activity theme and switches the activity to the
 * post-splash theme.
 *
 * <p>Aside from that, this class also invokes a callback before the content view is first drawn.
 */
public class SplashHelper {

  public SplashReadyListener callback;
  public final Activity activity;

  public SplashHelper(Activity activity) {
    this.activity = activity;
    // Default callback whose onReady does nothing, so a pre-draw before registerCallback still has
    // a non-null target.
    this.callback = new SplashCallback(0);
  }



  /**
   * Resolves the splash screen attributes from the activity theme and applies the post-splash
   * theme, if one is set.
   */
  public void applySplashTheme() {
    TypedValue outValue = new TypedValue();

    Resources.Theme theme = activity.getTheme();
    // The same TypedValue is reused for every lookup, and each resolveAttribute overwrites it.
    theme.resolveAttribute(R.attr.windowSplashScreenBackground, outValue, true);

    // Splash screen icon is optional.
    if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outValue, true)) {
      theme.getDrawable(outValue.resourceId);
    }

    theme.resolveAttribute(R.attr.splashScreenIconSize, outValue, true);
    applyPostSplashTheme(theme, outValue);
  }

  public void registerCallback(SplashAdCallback callback) {
    this.callback = callback;
    View view = activity.findViewById(android.R.id.content);
    // The callback field is read when the frame is drawn, so the most recently set callback is the
    // one invoked.
    view.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, view, 0));
  }

  public final void applyPostSplashTheme(Resources.Theme theme, TypedValue outValue) {
    // A resourceId of 0 means no theme resource, and the current theme is kept.
    if (theme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true)
        && outValue.resourceId != 0) {
      activity.setTheme(outValue.resourceId);
    }
  }
}
