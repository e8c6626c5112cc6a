// Stand-in for androidx.activity's OnBackPressedDispatcher (the activity's back-press dispatcher).
package callbacks;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.List;

public final class BackDispatcher {
    public final List<OnBackPressedCallback> callbacks = new ArrayList<>();
    public OnBackPressedCallback inProgressCallback;
    private final Runnable fallback;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** addCallback: the callback stays registered until it is removed. */
    public void a(Activity owner, OnBackPressedCallback callback) {
        callbacks.add(callback);
        callback.dispatcher = this;
    }

    /** The last added enabled callback handles the press; with none, the activity's default runs. */
    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            if (callback.isEnabled()) {
                inProgressCallback = null;
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }

    public void updateEnabled() {
        inProgressCallback = null;
    }
}
