package home;

import android.app.Dialog;
import android.view.View;

/** The close icon of the in-app update dialogs (0 downloaded, 1 offer): closes the dialog. */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogCloseListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
