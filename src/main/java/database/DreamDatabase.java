/*
 * A SQLiteOpenHelper that opens or creates the journal file lazily, on the first
 * getReadableDatabase call. Both queries match on the column names set up in onCreate, so renaming
 * a column there breaks them at run time.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.DreamEntry;

/**
 * The dream journal: table "journal_list" in HLPL_FRETE.db. Writers insert, update and delete
 * rows themselves; this helper creates the table and answers the two queries.
 */
public class DreamDatabase extends SQLiteOpenHelper {

    /**
     * The version comes from the caller; raising it above the stored one triggers onUpgrade, which
     * does nothing here.
     */
    public DreamDatabase(Context context, int version) {
        super(context, "HLPL_FRETE.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist. id is assigned by SQLite and grows
        // with each insert; every other column is free text.
        db.execSQL("CREATE TABLE journal_list (id INTEGER PRIMARY KEY AUTOINCREMENT, dname TEXT,"
                + " subdream TEXT, description TEXT, customdescription TEXT, dreamdatetime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /** True when an entry with this category, title, description and date is already stored. */
    public boolean containsDream(String category, String title, String description, String date) {
        // The arguments are bound as parameters and compared exactly; customdescription and id
        // take no part in the match. A null argument makes Android's binding throw.
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id FROM journal_list WHERE dname = ? AND subdream = ? AND description = ? AND dreamdatetime = ?",
                new String[]{category, title, description, date});
        try {
            return cursor.getCount() > 0;
        } finally {
            // Closed in finally so the cursor is released even when getCount throws.
            cursor.close();
        }
    }

    /** Every entry, oldest first. */
    public ArrayList<DreamEntry> getAllEntries() {
        ArrayList<DreamEntry> entries = new ArrayList<>();
        // Ascending AUTOINCREMENT ids follow insertion order.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM journal_list ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                DreamEntry entry = new DreamEntry();
                // getColumnIndexOrThrow fails fast with IllegalArgumentException if a column is
                // missing from the table.
                entry.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                entry.category = cursor.getString(cursor.getColumnIndexOrThrow("dname"));
                entry.title = cursor.getString(cursor.getColumnIndexOrThrow("subdream"));
                entry.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                entry.customDescription = cursor.getString(cursor.getColumnIndexOrThrow("customdescription"));
                entry.dreamDateTime = cursor.getString(cursor.getColumnIndexOrThrow("dreamdatetime"));
                entries.add(entry);
            }
        } finally {
            cursor.close();
        }
        return entries;
    }
}
