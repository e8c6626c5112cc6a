/*
 * Closes the dialog it was built with when clicked; every value of kind takes a branch that only
 * calls dismiss, so kind does not change the result.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

// Dismisses the given dialog
public final class DismissDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public DismissDialogClickListener(Dialog dialog, int kind) {
        this.kind = kind; this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The branches are labelled by the screen that creates each listener, but all four behave
        // the same.
        switch (kind) {
            case 0: // SubmittedPageActivity permission dialog
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2: // AskDreamActivity
                dialog.dismiss();
                return;
            default: // SavedDreamListActivity
                dialog.dismiss();
                return;
        }
    }
}
