package app.player;

import android.view.MotionEvent;
import android.view.View;

// Mode 0 lets touch events through, any other mode consumes them
public final class SheetTouchListener implements View.OnTouchListener {
    public final int mode;

    public SheetTouchListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the touch, so views underneath never receive it.
        switch (mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
