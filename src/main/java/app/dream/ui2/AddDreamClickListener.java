/*
 * Handles the three clicks of the add-dream screen, chosen by the action code given at
 * construction: going back, saving the entry, and opening the date picker. The save path reads the
 * inputs into fields on the activity and validates the description. It then fills blank names from
 * a counter kept in shared preferences, rejects exact duplicates, inserts one row into
 * journal_list and shows a loader dialog. The working state lives on the activity and on
 * MyApplication.instance; the listener itself holds only the action code and the activity.
 */
package app.dream.ui2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dreamBook.AddDreamActivity;
import com.google.android.gms.internal.ads.af1;
import com.hopeitz.nightmare.dream.speaks.R;

import app.ads2.ActionHandler;
import app.dialogs.LoaderDialog;
import app.text.StringFormat;
import app.proto.ViewUtils;

import java.text.ParseException;

public final class AddDreamClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 goes back, 1 saves, and any other value opens the date
     * picker.
     */
    public final int action;
    public final AddDreamActivity activity;

    public AddDreamClickListener(AddDreamActivity addDreamActivity, int i) {
        this.action = i;
        this.activity = addDreamActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;
        int i2 = this.action;
        AddDreamActivity addDreamActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = AddDreamActivity.DEFAULT_MODE;
                addDreamActivity.onBackPressed();
                return;
            case 1:
                int i4 = AddDreamActivity.DEFAULT_MODE;
                addDreamActivity.getClass();
                ViewUtils.handleClick(view);
                // The description must be non-empty and at least 10 characters long; for example,
                // 9 characters shows the at_least_twenty toast and nothing is saved.
                addDreamActivity.contentText = af1.g(addDreamActivity.descInput);
                if (addDreamActivity.contentText.isEmpty()) {
                    ViewUtils.showToast(addDreamActivity, addDreamActivity.getString(R.string.at_least_twenty));
                    z = false;
                } else if (addDreamActivity.contentText.length() >= 10) {
                    z = true;
                } else {
                    ViewUtils.showToast(addDreamActivity, addDreamActivity.getString(R.string.at_least_twenty));
                    z = false;
                }
                // Both names are read even when validation failed. draftText comes from
                // categoryInput and draftCategory from titleInput, and every later step uses them
                // in that pairing.
                addDreamActivity.draftText = af1.g(addDreamActivity.categoryInput);
                addDreamActivity.draftCategory = af1.g(addDreamActivity.titleInput);
                if (z) {
                    MyApplication.instance.adConfig.recordAction();
                    // Empty fields fall back to a numbered default title
                    int i5 = MyApplication.instance.preferences.prefs.getInt("DREAM_COUNTER", 0);
                    // One counter value is used per save, even when both names are blank. With a
                    // counter of 3, both become "Dream 3" and 4 is stored; a counter of 0 gives
                    // "Dream " with no number.
                    if (addDreamActivity.draftText.trim().length() <= 0 && addDreamActivity.draftCategory.trim().length() <= 0) {
                        if (i5 == 0) {
                            addDreamActivity.draftText = "Dream ";
                            addDreamActivity.draftCategory = "Dream ";
                        } else {
                            addDreamActivity.draftText = StringFormat.concat("Dream ", i5);
                            addDreamActivity.draftCategory = StringFormat.concat("Dream ", i5);
                        }
                        i5++;
                        MyApplication.instance.preferences.setInt(i5, "DREAM_COUNTER");
                    } else if (addDreamActivity.draftText.trim().length() <= 0) {
                        if (i5 == 0) {
                            addDreamActivity.draftText = "Dream ";
                        } else {
                            addDreamActivity.draftText = StringFormat.concat("Dream ", i5);
                        }
                        i5++;
                        MyApplication.instance.preferences.setInt(i5, "DREAM_COUNTER");
                    } else if (addDreamActivity.draftCategory.trim().length() <= 0) {
                        if (i5 == 0) {
                            addDreamActivity.draftCategory = "Dream ";
                        } else {
                            addDreamActivity.draftCategory = StringFormat.concat("Dream ", i5);
                        }
                        i5++;
                        MyApplication.instance.preferences.setInt(i5, "DREAM_COUNTER");
                    }
                    // The counter is already stored by this point, so a save rejected here as a
                    // duplicate still advances it. The match uses all four values, including the
                    // date text.
                    if (addDreamActivity.helper.containsDream(addDreamActivity.draftText, addDreamActivity.draftCategory, addDreamActivity.contentText, addDreamActivity.calendarView.getText().toString())) {
                        ViewUtils.showToast(addDreamActivity, addDreamActivity.getString(R.string.already_inserted));
                        return;
                    }
                    SQLiteOpenHelper helper = addDreamActivity.helper;
                    String str = addDreamActivity.draftText;
                    String str2 = addDreamActivity.draftCategory;
                    String str3 = addDreamActivity.contentText;
                    String charSequence = addDreamActivity.calendarView.getText().toString();
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("dname", str);
                    contentValues.put("subdream", str2);
                    // description and customdescription both receive the same text.
                    contentValues.put("description", str3);
                    contentValues.put("customdescription", str3);
                    contentValues.put("dreamdatetime", charSequence);
                    // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails,
                    // so only a positive id leads to the loader dialog; on failure the click ends
                    // with no message.
                    long insert = writableDatabase.insert("journal_list", null, contentValues);
                    writableDatabase.close();
                    if (insert > 0) {
                        MyApplication.appOpenAdFlag = "0";
                        // The dialog is kept in progressDialog on the activity and receives an
                        // ActionHandler built with code 5 and the activity.
                        addDreamActivity.progressDialog = new LoaderDialog();
                        addDreamActivity.progressDialog.show(addDreamActivity, addDreamActivity.getString(R.string.analyze_your_dream), addDreamActivity.getString(R.string.saving), R.drawable.loader_dream_journal, new ActionHandler(5, addDreamActivity));
                        return;
                    }
                    return;
                }
                return;
            default:
                int i6 = AddDreamActivity.DEFAULT_MODE;
                addDreamActivity.getClass();
                // showDatePicker can throw ParseException; it is caught and printed so the click
                // does not crash the screen.
                try {
                    addDreamActivity.showDatePicker();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
