// Stand-in for androidx.core's WindowInsetsCompat.
package insets;

import android.view.WindowInsets;

public final class InsetsState {
    public final WindowInsets insets;

    public InsetsState(WindowInsets insets) {
        this.insets = insets;
    }
}
