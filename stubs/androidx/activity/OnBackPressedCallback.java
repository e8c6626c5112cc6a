// Stand-in for androidx.activity.OnBackPressedCallback.
package androidx.activity;

import callbacks.BackDispatcher;

public abstract class OnBackPressedCallback {
    private boolean enabled;
    public BackDispatcher dispatcher;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (dispatcher != null) {
            dispatcher.updateEnabled();
        }
    }

    public final void remove() {
        if (dispatcher != null) {
            dispatcher.callbacks.remove(this);
        }
    }
}
