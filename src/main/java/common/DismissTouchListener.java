package common;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.data.AppUtils;

/**
 * Put on every view of a screen with a text field (kinds 1 FAQ, 2 general dream error, 4 dream
 * search, 5 sub-category): a touch outside the field hides the keyboard. The touch goes on.
 */
public final class DismissTouchListener implements View.OnTouchListener {
    public final int kind;
    public final AppCompatActivity activity;

    public DismissTouchListener(int kind, AppCompatActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AppUtils.hideKeyboard(activity);
        return false;
    }
}
