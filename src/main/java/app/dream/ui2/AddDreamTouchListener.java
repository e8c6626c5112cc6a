/*
 * Handles touches on the add-dream screen: action 0 manages scroll ownership for the description
 * input, and any other action hides the keyboard on touch.
 */
package app.dream.ui2;

import android.view.MotionEvent;
import android.view.View;

import com.example.dreamspeak.dreamBook.AddDreamActivity;

import app.data.AppUtils;

public final class AddDreamTouchListener implements View.OnTouchListener {
    public final int action;
    public final AddDreamActivity activity;

    public AddDreamTouchListener(AddDreamActivity addDreamActivity, int i) {
        this.action = i;
        this.activity = addDreamActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            case 0:
                AddDreamActivity addDreamActivity = this.activity;
                if (!addDreamActivity.descInput.hasFocus()) {
                    return false;
                }
                // Let the focused input scroll instead of its parent
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with 255 gives the action without pointer bits. Only ACTION_SCROLL (8)
                // is consumed, after handing interception back to the parent; every other event
                // returns false so the view handles it normally.
                if ((motionEvent.getAction() & 255) != 8) {
                    return false;
                }
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                // Returns false so the touched view still gets the event after the keyboard is
                // hidden.
                AppUtils.hideKeyboard(this.activity);
                return false;
        }
    }
}
