/*
 * Handles the buttons of the dream edit screen, choosing the action by the mode given at
 * construction. Mode 0 validates the edited fields and writes them back to the journal_list table,
 * 1 opens the date picker, 2 acts as back, and any other mode hides the keyboard, records an
 * action and repopulates the fields. All state lives on the UpdateDreamActivity: the listener
 * reads its inputs, stores the extracted text in its fields and updates its dreamItem and
 * dreamDatabase.
 */
package app.dream.ui2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import app.dialogs.LoaderDialog;
import app.listeners.MultiTaskCallback;
import model.DreamEntry;
import app.data.AppUtils;
import app.proto.ViewUtils;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dreamBook.UpdateDreamActivity;
import com.google.android.gms.internal.ads.af1;
import com.hopeitz.nightmare.dream.speaks.R;

import java.text.ParseException;

public final class DreamClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick and is fixed for the listener's lifetime because it is final.
     */
    public final int mode;
    public final UpdateDreamActivity activity;

    public DreamClickListener(UpdateDreamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                AppUtils.hideKeyboard(activity);
                // The description must be non-empty and at least 10 characters; a 9-character text
                // shows a toast and nothing is saved.
                this.activity.descriptionText = af1.g(this.activity.descriptionInput);
                boolean valid = false;
                if (this.activity.descriptionText.isEmpty()) {
                    ViewUtils.showToast(this.activity, this.activity.getString(R.string.enter_desc));
                } else if (this.activity.descriptionText.length() < 10) {
                    ViewUtils.showToast(this.activity, this.activity.getString(R.string.at_least_twenty));
                } else {
                    valid = true;
                }
                // Category and title are read even when validation failed, so the activity's
                // fields reflect the inputs after every save click.
                this.activity.tempText = af1.g(this.activity.categoryInput);
                this.activity.titleText = af1.g(this.activity.titleInput);
                if (valid) {
                    MyApplication.instance.adConfig.recordAction();
                    // A duplicate is reported only when the screen has unsaved changes and the
                    // database already holds the same four values; this check uses the raw inputs,
                    // before the N/A and Not Added defaults below are applied.
                    if (this.activity.hasUnsavedChanges() && this.activity.dreamDatabase.containsDream(
                            this.activity.tempText, this.activity.titleText, this.activity.descriptionText,
                            this.activity.dateText.getText().toString())) {
                        ViewUtils.showToast(this.activity, this.activity.getString(R.string.already_inserted));
                    } else {
                        if (this.activity.tempText.isEmpty()) {
                            this.activity.tempText = "N/A";
                        }

                        if (this.activity.titleText.isEmpty()) {
                            this.activity.titleText = "Not Added";
                        }

                        DreamEntry dreamItem = this.activity.dreamItem;
                        dreamItem.title = this.activity.titleText;
                        dreamItem.category = this.activity.tempText;
                        // The description and the custom description both receive the same edited
                        // text.
                        dreamItem.customDescription = dreamItem.description = this.activity.descriptionText;
                        dreamItem.dreamDateTime = this.activity.dateText.getText().toString();

                        // Write the edited entry back to the journal table
                        SQLiteOpenHelper dbHelper = this.activity.dreamDatabase;
                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("dname", dreamItem.category);
                        values.put("subdream", dreamItem.title);
                        values.put("description", dreamItem.description);
                        values.put("customdescription", dreamItem.customDescription);
                        values.put("dreamdatetime", dreamItem.dreamDateTime);
                        String[] whereArgs = new String[]{String.valueOf(dreamItem.id)};
                        // update returns the number of rows changed, so 0 means no row matched
                        // dreamItem.id and the error toast is shown instead of the loader.
                        if (writableDatabase.update("journal_list", values, "id = ?", whereArgs) > 0) {
                            MyApplication.appOpenAdFlag = "0";
                            this.activity.loadingDialog = new LoaderDialog();
                            this.activity.loadingDialog.show(this.activity,
                                    this.activity.getString(R.string.analyze_your_dream),
                                    this.activity.getString(R.string.updating),
                                    R.drawable.loader_dream_journal, new MultiTaskCallback(8, this.activity));
                        } else {
                            ViewUtils.showToast(this.activity, this.activity.getString(R.string.txt_dream_upd_error));
                        }
                    }
                }
                break;
            case 1:
                try {
                    this.activity.showDatePicker();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                this.activity.onBackPressed();
                break;
            default:
                AppUtils.hideKeyboard(activity);
                MyApplication.instance.adConfig.recordAction();
                this.activity.populateFields();
        }

    }
}
