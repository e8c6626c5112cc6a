package app.search;

import android.widget.EditText;

/**
 * Clear-text button of an input field: ActivityClickListener (action 8) empties the input, then
 * resetState() puts the cursor back into the emptied field.
 */
public class SearchFieldController {
    public EditText input;

    public void resetState() {
        input.requestFocus();
    }
}
