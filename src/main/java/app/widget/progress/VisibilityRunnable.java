/*
 * Runnable that shows or hides a BaseProgressIndicator; the type passed at construction fixes the
 * action, so an instance can be posted to run later.
 */
package app.widget.progress;

import android.os.SystemClock;
import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final int type;
    public final BaseProgressIndicator view;

    public VisibilityRunnable(BaseProgressIndicator view, int type) {
        this.type = type;
        this.view = view;
    }

    // type 0 shows the indicator, any other type hides it
    @Override
    public final void run() {
        BaseProgressIndicator progressIndicator = this.view;
        switch (this.type) {
            case 0:
                int hideDelay = progressIndicator.hideDelay;
                if (hideDelay > 0) {
                    SystemClock.uptimeMillis();
                }
                progressIndicator.setVisibility(View.VISIBLE);
                return;
            default:
                ((DrawableWithAnimatedVisibilityChange) progressIndicator.getCurrentDrawable()).changeVisibility(false, false, true);
                // The view turns INVISIBLE at once only when neither drawable is still visible, a
                // null drawable counting as not visible; otherwise its visibility is left as it
                // is.
                if ((progressIndicator.getProgressDrawable() == null || !progressIndicator.getProgressDrawable().isVisible()) && (progressIndicator.getIndeterminateDrawable() == null || !progressIndicator.getIndeterminateDrawable().isVisible())) {
                    progressIndicator.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
        }
    }
}
