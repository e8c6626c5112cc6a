/*
 * Picks the helper once, at construction: Api31SplashHelper from API 31 on, the base SplashHelper
 * below that.
 */
package app.splash;

import android.app.Activity;
import android.os.Build;

public final class SplashHelperHolder {
  public final SplashHelper helper;

  public SplashHelperHolder(Activity activity) {
    helper =
        Build.VERSION.SDK_INT >= 31 ? new Api31SplashHelper(activity) : new SplashHelper(activity);
  }
}
