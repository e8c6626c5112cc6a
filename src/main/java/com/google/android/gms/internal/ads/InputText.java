package com.google.android.gms.internal.ads;

import android.widget.EditText;

/**
 * Text helpers of the ask-dream form.
 */
public final class InputText {

    private InputText() {
    }

    /** The field's text without leading and trailing blanks. */
    public static String textOf(EditText field) {
        return field.getText().toString().trim();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
