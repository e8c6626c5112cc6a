package common;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Put on every view of a screen with a text field (kinds 1 FAQ, 2 general dream error, 4 dream
 * search, 5 sub-category): a touch outside the field hides the keyboard. The touch goes on.
 */
public final class DismissTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Activity activity;

    public DismissTouchListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
        return false;
    }
}
