/*
 * Writes to the event database in one of two ways picked by kind. It also serves as a Continuation
 * that hands its owner, timestamp and finished Task to ConfigFetchHandler. The first constructor
 * always yields kind 0 with a TransportContext owner. The second accepts any owner and kind, and
 * non-zero kinds need a LocalEventStore owner.
 */
package app.events.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import tasks.Continuation;
import tasks.Task;
import runtime.TransportContext;
import app.priority.PriorityMapping;

public final class StoreWriteTask implements StoreFunction, Continuation {
  public final int kind;
  public final long timestampMs;
  public final Object owner;

  public StoreWriteTask(long timestampMs, TransportContext owner) {
    this.kind = 0;
    this.timestampMs = timestampMs;
    this.owner = owner;
  }

  public StoreWriteTask(Object owner, long timestampMs, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.timestampMs = timestampMs;
  }

  // kind 0 saves the next request time; other kinds delete events older than the timestamp
  @Override
  public final Object apply(Object db) {
    switch (kind) {
      case 0:
        String[] whereArgs = new String[2];
        TransportContext transportContext = (TransportContext) owner;
        long finalNextCallTimeMs = timestampMs;

        SQLiteDatabase db2 = (SQLiteDatabase) db;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", finalNextCallTimeMs);
        whereArgs[0] = transportContext.backendName;
        // Priority is stored as its numeric code from PriorityMapping, and both the match and the
        // insert use that code.
        whereArgs[1] = String.valueOf(PriorityMapping.toCode(transportContext.priority));
        // Updates first and inserts only when no row matched, which makes this an upsert keyed on
        // backend name and priority. For example, a context never seen before updates 0 rows and
        // gets a new row holding all three columns.
        int updated = db2.update("transport_contexts", values, "backend_name = ? and priority = ?", whereArgs);
        if (updated < 1) {
          values.put("backend_name", transportContext.backendName);
          values.put("priority", PriorityMapping.toCode(transportContext.priority));
          db2.insert("transport_contexts", null, values);
        }
        return null;
      default:

        db2 = (SQLiteDatabase) db;
        LocalEventStore finalStore = (LocalEventStore) owner;

        String[] args = new String[]{String.valueOf(timestampMs)};

        // Old events are counted per transport_name before the delete, and those rows go to
        // StoreCleanupTask kind 2, which records each group as dropped with MESSAGE_TOO_OLD; after
        // the delete, the counts could no longer be read.
        LocalEventStore.tryWithCursor(
            db2.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args),
            new StoreCleanupTask(finalStore, 2));

        // Returns the number of deleted rows; because the comparison is a strict <, events stamped
        // exactly at the timestamp are kept.
        return db2.delete("events", "timestamp_ms < ?", args);
    }
  }

  @Override
  public final Object then(Task r) {
    return ConfigFetchHandler.b((ConfigFetchHandler) owner, timestampMs, r);
  }
}
