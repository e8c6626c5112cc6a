package pickers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.dreamspeak.dreamBook.AddDreamActivity;
import com.example.dreamspeak.dreamBook.UpdateDreamActivity;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import dialogs.ResultReceiver2;

/**
 * The date chosen in the journal's date picker. Kind 2 fills AddDreamActivity (dateText as
 * "d/M/yyyy", the shown date as "dd MMM yyyy"); every other kind fills UpdateDreamActivity
 * (selectedDate as "dd/MM/yyyy", the shown date as "dd MMM yyyy") and refreshes its cancel link.
 */
public final class DateSelectedListener implements DatePickerDialog.OnDateSetListener {
    public final Object activity;
    public final int kind;
    public final ResultReceiver2 picker;

    public DateSelectedListener(Object activity, int kind, ResultReceiver2 picker) {
        this.activity = activity;
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        long millis = new GregorianCalendar(year, month, dayOfMonth).getTimeInMillis();
        String shown = new SimpleDateFormat("dd MMM yyyy").format(millis);
        switch (kind) {
            case 2: {
                AddDreamActivity addDreamActivity = (AddDreamActivity) activity;
                addDreamActivity.dateText = dayOfMonth + "/" + (month + 1) + "/" + year;
                addDreamActivity.calendarView.setText(shown);
                return;
            }
            default: {
                UpdateDreamActivity updateDreamActivity = (UpdateDreamActivity) activity;
                updateDreamActivity.selectedDate = new SimpleDateFormat("dd/MM/yyyy").format(millis);
                updateDreamActivity.dateText.setText(shown);
                updateDreamActivity.updateAskDreamVisibility();
            }
        }
    }
}
