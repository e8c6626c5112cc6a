/*
 * Splash helper used from API 31 on. applySplashTheme switches to the post-splash theme without
 * resolving the icon or background attributes, then starts watching the decor view for the
 * platform splash view. registerCallback attaches a kind 1 pre-draw listener that fires the
 * callback once, before the content view next draws.
 */
package app.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.listeners.SplashAdCallback;

public final class Api31SplashHelper extends SplashHelper {
  public final ChildViewListener childListener;

  public Api31SplashHelper(Activity activity) {
    super(activity);
    childListener = new ChildViewListener(this, activity);
  }

  @Override
  public final void applySplashTheme() {

    Resources.Theme theme = activity.getTheme();
    super.applyPostSplashTheme(theme, new TypedValue());

    ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(childListener);
  }

  @Override
  public final void registerCallback(SplashAdCallback callback) {
    this.callback = callback;
    View view = activity.findViewById(android.R.id.content);

    ViewTreeObserver viewTree = view.getViewTreeObserver();
    // Removing the earlier listener first means repeated registration does not leave two listeners
    // each firing the callback.
    if (preDrawListener != null && viewTree.isAlive()) {
      viewTree.removeOnPreDrawListener(preDrawListener);
    }
    viewTree.addOnPreDrawListener(preDrawListener = new PreDrawListener(this, view, 1));
  }

  public PreDrawListener preDrawListener;
}
