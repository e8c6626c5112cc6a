package dialogs;

import android.content.DialogInterface;

/** Cancel listener of the journal's date picker; cancelling only closes the picker. */
public interface ResultCallback extends DialogInterface.OnCancelListener {
    @Override
    default void onCancel(DialogInterface dialog) {
    }
}
