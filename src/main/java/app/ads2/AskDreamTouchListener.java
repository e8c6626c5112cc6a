/*
 * Touch listener for the ask-dream screen. Kind 0 stops ancestors from intercepting touches on the
 * dream text view until the finger lifts, and any other kind hides the keyboard. Each path returns
 * false, so the view still handles the event itself.
 */
package app.ads2;

import android.view.MotionEvent;
import android.view.View;

import com.example.dreamspeak.askDream.AskDreamActivity;

import app.data.AppUtils;

public final class AskDreamTouchListener implements View.OnTouchListener {
    public final int kind;
    public final AskDreamActivity activity;

    public AskDreamTouchListener(AskDreamActivity askDreamActivity, int i) {
        this.kind = i;
        this.activity = askDreamActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        AskDreamActivity askDreamActivity = this.activity;
        switch (i) {
            case 0:
                if (view != askDreamActivity.btnDreamText) {
                    return false;
                }
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with 255 keeps the action code; 1 is ACTION_UP, after which parents may
                // intercept again.
                if ((motionEvent.getAction() & 255) != 1) {
                    return false;
                }
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            default:
                AppUtils.hideKeyboard(askDreamActivity);
                return false;
        }
    }
}
