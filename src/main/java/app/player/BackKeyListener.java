/*
 * Consumes key code 4, which is KeyEvent.KEYCODE_BACK, for the player dialog: playback stops and
 * the window's keep-screen-on flag is cleared, while every other key returns false.
 */
package app.player;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.WindowManager;

// Handles the back key: stops playback and lets the screen turn off again
public final class BackKeyListener implements  DialogInterface.OnKeyListener {
    public final SongPlayerDialog owner;

    public BackKeyListener(final SongPlayerDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == 4) {
            owner.stopPlayback();

            owner.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Returning true keeps the dialog's own back handling from running.
            handled = true;
        }

        return handled;
    }
}
