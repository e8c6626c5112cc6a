package app.search;

import android.widget.EditText;

/**
 * Show/hide toggle of a password field: ActivityClickListener switches the field's masking, then
 * resetState() redraws the field in its new state.
 */
public class PasswordFieldController {
    public EditText field;

    public void resetState() {
        field.refreshDrawableState();
    }
}
