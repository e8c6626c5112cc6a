/*
 * Used by setting its public fields and then calling show(). Each call builds a new
 * DatePickerDialog and replaces the dialog field. The date listener receives zero-based months,
 * matching Calendar.MONTH.
 */
package dialogs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

/**
 * The journal's date picker: shows selectedDate (or maxDate while useDefaultDate is set), allows
 * no day after maxDate, and reports the chosen day to dateSetListener.
 */
public final class ResultReceiver2 {
    public Context context;
    public Calendar selectedDate;
    public Calendar maxDate;
    public boolean useDefaultDate = true;
    public int headerColor;
    public int dayColor;
    public int yearColor;
    public int textColor;
    public Drawable arrowDrawable;
    public DatePickerDialog.OnDateSetListener dateSetListener;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;
    public DatePickerDialog dialog;

    public void show(FragmentManager manager, String tag) {
        // With useDefaultDate true, the picker opens on maxDate, or on today when maxDate is null.
        // Only useDefaultDate false together with a non-null selectedDate shows selectedDate; for
        // example, a selectedDate of 3 March then opens on 3 March.
        Calendar shown = selectedDate != null && !useDefaultDate ? selectedDate
                : maxDate != null ? maxDate : Calendar.getInstance();
        dialog = new DatePickerDialog(context, dateSetListener, shown.get(Calendar.YEAR),
                shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        // setMaxDate takes epoch millis; later days are greyed out in the picker.
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        dialog.setOnCancelListener(cancelListener);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        // Buttons exist only after show(), so the colours are applied afterwards; the null checks
        // cover a dialog without that button.
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (ok != null) ok.setTextColor(headerColor);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null) cancel.setTextColor(dayColor);
    }
}
