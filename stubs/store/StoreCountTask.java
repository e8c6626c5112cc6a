// Stand-in for Google datatransport's event counting query: events stored since a time.
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.events.store.LocalEventStore;
import app.events.store.StoreFunction;

public final class StoreCountTask implements StoreFunction {
    private final LocalEventStore store;
    private final long since;
    private final int kind;

    public StoreCountTask(LocalEventStore store, long since, int kind) {
        this.store = store;
        this.since = since;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT COUNT(*) FROM events WHERE timestamp_ms >= ?", new String[]{String.valueOf(since)});
        try {
            return cursor.moveToNext() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
