// Stand-in for Google datatransport's SQLiteEventStore: the event tables in a local SQLite database.
package app.events.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import metrics.DroppedEventCount;
import store.MetricsStore;
import time.TimeSource;

public final class LocalEventStore implements EventStore, MetricsStore {
    public final TimeSource clock;
    public final Config config;
    private final SQLiteOpenHelper helper;

    public LocalEventStore(Context context, TimeSource clock, Config config) {
        this.clock = clock;
        this.config = config;
        helper = new SQLiteOpenHelper(context, "com.google.android.datatransport.events", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0, extras TEXT)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
            }

            // onUpgrade does nothing here, unlike the library's SchemaManager, which runs its
            // migration steps from the old schema version up to the new one.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public SQLiteDatabase db() {
        // The database is opened once with no retry; the library's store retries while the
        // database is locked and then throws SynchronizationException.
        return helper.getWritableDatabase();
    }

    /** Runs the function on the database in one transaction. */
    public Object inTransaction(StoreFunction function) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        return EventStore.mapCursor(cursor, function);
    }

    @Override
    public void recordDropped(DroppedEventCount count) {
        SQLiteDatabase db = db();
        String[] key = {count.logSource, String.valueOf(count.reason.ordinal())};
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count.count, key[0], key[1]});
        if (db.compileStatement("SELECT changes()").simpleQueryForLong() == 0) {
            ContentValues values = new ContentValues();
            values.put("log_source", count.logSource);
            values.put("reason", count.reason.ordinal());
            values.put("events_dropped_count", count.count);
            db.insert("log_event_dropped", null, values);
        }
    }

    public static final class Config {
        public final long maxEventAgeMillis;

        public Config(long maxEventAgeMillis) {
            this.maxEventAgeMillis = maxEventAgeMillis;
        }
    }
}
