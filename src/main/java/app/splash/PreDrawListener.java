/*
 * Pre-draw listener that calls a splash helper's callback once, then unregisters itself and
 * returns true so the frame still draws. Kind 0 reads the callback from any SplashHelper. Every
 * other kind first casts the helper to Api31SplashHelper, so it needs that subclass.
 */
package app.splash;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final int kind;
  public final SplashHelper helper;
  public final View view;

  public PreDrawListener(SplashHelper helper, View view, int kind) {
    this.kind = kind;
    this.helper = helper;
    this.view = view;
  }

  @Override
  public final boolean onPreDraw() {
    int kind = this.kind;
    View view = this.view;
    SplashHelper helper = this.helper;
    switch (kind) {
      case 0:
        helper.callback.onReady();
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
      default:
        ((Api31SplashHelper) helper).callback.onReady();
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
  }
}
