// Stand-in for androidx.core's ViewCompat.getLayoutDirection.
package app.viewcompat;

import android.view.View;

public final class LayoutDirections {
    private LayoutDirections() {
    }

    /** 0 left-to-right, 1 right-to-left */
    public static int getLayoutDirection(View view) {
        // This calls the View directly, where ViewCompat returns left-to-right on API levels below
        // 17.
        return view.getLayoutDirection();
    }
}
