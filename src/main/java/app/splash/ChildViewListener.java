/*
 * Reacts when the platform SplashScreenView is added to the decor view, through the hook
 * Api31SplashHelper installs while applying the theme. For that child, it builds empty insets with
 * InsetsBuilder and asks the splash view's root to compute system window insets against them, then
 * detaches. Other children, and every removal, are passed over.
 */
package app.splash;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import app.common.InsetsBuilder;

// Stops listening for child views once the platform splash screen view has been added.
public final class ChildViewListener implements ViewGroup.OnHierarchyChangeListener {
  public final Api31SplashHelper splashHelper;
  public final Activity activity;

  public ChildViewListener(Api31SplashHelper foo, Activity bar) {
    this.splashHelper = foo;
    this.activity = bar;
  }

  @Override
  public final void onChildViewAdded(View parent, View child) {
    if (child instanceof SplashScreenView) {
      SplashScreenView viewGroup = (SplashScreenView) child;

      WindowInsets insets = InsetsBuilder.create().build();

      // The rect starts at the widest possible bounds and is the out parameter that
      // computeSystemWindowInsets writes the local insets into.
      Rect outRect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
      WindowInsets i = viewGroup.getRootView().computeSystemWindowInsets(insets, outRect);

      if (insets == i) {
        outRect.isEmpty();
      }

      ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
    }
  }

  @Override
  public final void onChildViewRemoved(View parent, View child) {
    return;
  }
}
