package events;

import android.content.DialogInterface;

import com.example.dreamspeak.dreamBook.UpdateDreamActivity;

/**
 * Runs when the journal's date picker closes. Kind 15 (UpdateDreamActivity) shows or hides the
 * cancel link for the date now shown; kind 14 (AddDreamActivity) has nothing to refresh.
 */
public final class PickerDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object activity;

    public PickerDismissListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 15) {
            ((UpdateDreamActivity) activity).updateAskDreamVisibility();
        }
    }
}
