/*
 * Inflates the error dialog layout and keeps its root and its two button views for the code that
 * wires their clicks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hopeitz.nightmare.dream.speaks.R;

/** Views of error_dialog (notifications are off): the root, "Settings" and "Cancel". */
public final class ErrorDialogBinding {
    public final RelativeLayout rootView;
    public final TextView settingsButton;
    public final TextView cancelButton;

    public ErrorDialogBinding(RelativeLayout rootView, TextView settingsButton, TextView cancelButton) {
        this.rootView = rootView;
        this.settingsButton = settingsButton;
        this.cancelButton = cancelButton;
    }

    public static ErrorDialogBinding inflate(LayoutInflater inflater) {
        // There is no parent and attachToRoot is false, so the caller must hand rootView to a
        // dialog or window itself.
        View root = inflater.inflate(R.layout.error_dialog, null, false);
        // The cast fails if the layout's root stops being a RelativeLayout. A missing id leaves
        // that button field null.
        return new ErrorDialogBinding((RelativeLayout) root, root.findViewById(R.id.settingsButton), root.findViewById(R.id.cancelButton));
    }
}
