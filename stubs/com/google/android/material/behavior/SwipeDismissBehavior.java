// Stand-in for material's SwipeDismissBehavior (swipe direction, which views it may dismiss, and
// who is told of a dismissal).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** swipeDirection: 0 start-to-end, 1 end-to-start, 2 any */
    public int d = 2;
    /** alphaStartSwipeDistance and alphaEndSwipeDistance, as fractions of the view's width */
    public float f = 0f;
    public float g = 0.5f;
    /** told when a view is dismissed */
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** canSwipeDismissView */
    public boolean v(View view) {
        return true;
    }
}
