package dialogs;

/** Receives the answer of a ConfirmDialog; each method is handed the dialog to dismiss. */
public interface ConfirmDialogListener {
    void onPositiveClick(ConfirmDialog dialog);

    void onNegativeClick(ConfirmDialog dialog);
}
