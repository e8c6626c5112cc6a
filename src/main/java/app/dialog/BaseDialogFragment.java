package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.hopeitz.nightmare.dream.speaks.R;

/**
 * Base of the app's bottom-sheet dialogs: keeps the shown dialog, whether it may be cancelled,
 * and the sheet style.
 */
public class BaseDialogFragment extends a8.i_2 {
    /** Applied to the dialog when it is created; set it before the dialog is shown. */
    public boolean cancelable = true;
    /** The dialog of this fragment once created. */
    public Dialog currentDialog;
    private int theme;

    /** Uses the bottom-sheet dialog theme. */
    public final void applyStyle() {
        theme = R.style.BottomSheetDialogTheme;
    }

    @Override
    public int o() {
        return theme;
    }

    @Override
    public Dialog p(Bundle savedInstanceState) {
        currentDialog = super.p(savedInstanceState);
        currentDialog.setCancelable(cancelable);
        return currentDialog;
    }

    public final void closeDialog() {
        dismiss();
    }
}
