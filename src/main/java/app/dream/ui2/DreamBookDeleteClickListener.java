/*
 * Handles clicks on the delete screen: codes 0 and 1 both just go back, and any other code deletes
 * the journal_list row whose id equals the activity's itemId and then goes back.
 */
package app.dream.ui2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.example.dreamspeak.dreamBook.DreamBookDeleteActivity;

import app.proto.ViewUtils;

public final class DreamBookDeleteClickListener implements View.OnClickListener {
    public final int action;
    public final DreamBookDeleteActivity activity;

    public DreamBookDeleteClickListener(DreamBookDeleteActivity dreamBookDeleteActivity, int i) {
        this.action = i;
        this.activity = dreamBookDeleteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DreamBookDeleteActivity dreamBookDeleteActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = DreamBookDeleteActivity.DEFAULT_ITEM_ID;
                dreamBookDeleteActivity.onBackPressed();
                return;
            case 1:
                int i3 = DreamBookDeleteActivity.DEFAULT_ITEM_ID;
                dreamBookDeleteActivity.onBackPressed();
                return;
            default:
                int i4 = DreamBookDeleteActivity.DEFAULT_ITEM_ID;
                dreamBookDeleteActivity.getClass();
                ViewUtils.handleClick(view);
                // The id is bound as a string argument to "id = ?". If no row matches, nothing is
                // deleted and the screen still closes.
                int i5 = dreamBookDeleteActivity.itemId;
                SQLiteDatabase writableDatabase = dreamBookDeleteActivity.dreamDatabase.getWritableDatabase();
                // The row count returned by delete is not read, and the writable database from
                // dreamDatabase is closed right after the delete, whatever its result.
                writableDatabase.delete("journal_list", "id = ?", new String[]{String.valueOf(i5)});
                writableDatabase.close();
                dreamBookDeleteActivity.onBackPressed();
                return;
        }
    }
}
