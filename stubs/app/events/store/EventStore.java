// Stand-in for Google datatransport's EventStore with the SQLite store's static helpers.
package app.events.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

import app.events.Logger;
import metrics.DroppedEventCount;

public interface EventStore {
    Logger LOGGER = new Logger("SQLiteEventStore");

    SQLiteDatabase db();

    void recordDropped(DroppedEventCount count);

    /** Runs the function on the cursor and closes it. */
    static Object mapCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** "(1, 2, 3)" for the ids. */
    static String idList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            list.append(((Number) it.next()).longValue());
            if (it.hasNext()) list.append(',');
        }
        return list.append(')').toString();
    }
}
