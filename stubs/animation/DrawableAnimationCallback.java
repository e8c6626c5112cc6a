// Stand-in for androidx Animatable2Compat.AnimationCallback: hears when a drawable's animation starts and ends.
package animation;

import android.graphics.drawable.Drawable;

public abstract class DrawableAnimationCallback {
    public void onAnimationStarted(Drawable drawable) {
    }

    public void onAnimationFinished(Drawable drawable) {
    }
}
