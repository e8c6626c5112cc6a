// Stand-in for material's MaterialDatePicker (a date picker shown as a dialog fragment).
package com.google.android.material.datepicker;

import androidx.fragment.app.DialogFragment;

public class l_2 extends DialogFragment {
    /** Closes the picker. */
    public final void t() {
        dismiss();
    }
}
