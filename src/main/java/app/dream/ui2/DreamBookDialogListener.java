/*
 * Listens for dialog button presses, ignores which button was pressed and passes the position
 * given at construction to the activity's launchCredentialPrompt.
 */
package app.dream.ui2;

import android.content.DialogInterface;

import com.example.dreamspeak.dreamBook.DreamBookActivity;

public final class DreamBookDialogListener implements DialogInterface.OnClickListener {
    public final DreamBookActivity activity;
    public final int position;

    public DreamBookDialogListener(DreamBookActivity dreamBookActivity, int i) {
        this.activity = dreamBookActivity;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = DreamBookActivity.DEFAULT_MODE;
        activity.launchCredentialPrompt(position);
    }
}
