package app.search;

import android.widget.AutoCompleteTextView;

/**
 * Drop-down arrow of a choice field: a click opens the list of choices.
 */
public class ListItemController {
    public AutoCompleteTextView field;

    public void handleClick() {
        field.showDropDown();
    }
}
