/*
 * Touch handling for the dream edit screen: mode 0 lets the focused description field keep its own
 * scroll gestures, and any other mode hides the keyboard.
 */
package app.dream.ui2;

import android.view.MotionEvent;
import android.view.View;

import app.data.AppUtils;
import com.example.dreamspeak.dreamBook.UpdateDreamActivity;

public final class DreamTouchListener implements View.OnTouchListener {
    public final int mode;
    public final UpdateDreamActivity activity;

    public DreamTouchListener(UpdateDreamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                if (this.activity.descriptionInput.hasFocus()) {
                    // Stops the parent from intercepting the gesture while the description is
                    // focused, so the field can scroll its own text.
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                // Returning false leaves the event to the view's own handling.
                return false;
            default:
                AppUtils.hideKeyboard(this.activity);
                return false;
        }
    }
}
