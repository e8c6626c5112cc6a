// Stand-in for Material's BaseProgressIndicator: a ProgressBar that
// keeps the last progress asked for, to apply it once indeterminate mode ends.
package app.widget.progress;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class BaseProgressIndicator extends ProgressBar {
    public int storedProgress;
    public boolean storedAnimated;
    public boolean modeChangePending;
    public int visibilityAfterHide = View.GONE;
    public int hideDelay;

    public BaseProgressIndicator(Context context) {
        super(context);
    }

    public void applyProgress(int progress, boolean animated) {
        storedProgress = progress;
        storedAnimated = animated;
        if (!isIndeterminate()) {
            setProgress(progress, animated);
        }
    }
}
