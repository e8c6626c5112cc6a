// Stand-in for Material's DrawableWithAnimatedVisibilityChange: a drawable
// whose visibility change may be animated.
package app.widget.progress;

import android.graphics.drawable.Drawable;

public abstract class DrawableWithAnimatedVisibilityChange extends Drawable {
    public boolean changeVisibility(boolean visible, boolean restart, boolean animate) {
        return setVisible(visible, restart);
    }
}
