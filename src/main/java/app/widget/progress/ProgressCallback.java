/*
 * Animation callback shared by progress indicators and tinted views, with its behaviour chosen by
 * the type given at construction. Types 0 and 1 cast the view to BaseProgressIndicator and act
 * only when an animation finishes. Any other type casts the view to tint.TintedView on finish, and
 * type 2 also tints the drawable at start. A view of the wrong class for its type throws
 * ClassCastException.
 */
package app.widget.progress;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ProgressCallback extends animation.DrawableAnimationCallback {
    public final int type;
    public final View view;

    public ProgressCallback(View view, int type) {
        this.type = type;
        this.view = view;
    }

    // type 0 leaves indeterminate mode, type 1 applies the visibility after hiding, otherwise the tint is restored
    @Override
    public final void onAnimationFinished(Drawable drawable) {
        switch (this.type) {
            case 0:
                BaseProgressIndicator progressIndicator = (BaseProgressIndicator) this.view;
                progressIndicator.setIndeterminate(false);
                // Reapplies the progress and animated flag stored while indeterminate, so the bar
                // resumes the saved value.
                progressIndicator.applyProgress(progressIndicator.storedProgress, progressIndicator.storedAnimated);
                return;
            case 1:
                BaseProgressIndicator progressView = (BaseProgressIndicator) this.view;
                // While a mode change is pending, the visibility is left untouched.
                if (!progressView.modeChangePending) {
                    progressView.setVisibility(progressView.visibilityAfterHide);
                    return;
                }
                return;
            default:
                ColorStateList list = ((tint.TintedView) this.view).iconTintList;
                if (list != null) {
                    graphics.DrawableTints.setTintList(drawable, list);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStarted(Drawable drawable) {
        switch (this.type) {
            case 2:
                tint.TintedView view = (tint.TintedView) this.view;
                ColorStateList list = view.iconTintList;
                if (list != null) {
                    // Uses the tint for the view's current drawable state, or the list's default
                    // color when that state has no entry.
                    graphics.DrawableTints.setTint(drawable, list.getColorForState(view.currentState, list.getDefaultColor()));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
