/*
 * Runs one of three store actions selected by kind, on a database or a cursor passed as its
 * argument. Kind 0 takes a SQLiteDatabase, empties the dropped-event table and stamps the metrics
 * upload time from the store's clock. The other kinds walk a cursor and record one
 * DroppedEventCount per row on the store.
 */
package app.events.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import time.TimeSource;
import logging.DropReason;
import metrics.DroppedEventCount;

public final class StoreCleanupTask implements StoreFunction {
  public final int kind;
  public final LocalEventStore store;

  public StoreCleanupTask(LocalEventStore store, int kind) {
    this.kind = kind;
    this.store = store;
  }

  @Override
  public final Object apply(Object db) {
    switch (kind) {
      case 0:
        LocalEventStore store = this.store;
        SQLiteDatabase db2 = (SQLiteDatabase) db;

        db2.compileStatement("DELETE FROM log_event_dropped").execute();

        // The time is concatenated into the SQL text rather than bound, so the clock is read when
        // the statement is compiled.
        db2.compileStatement(
                "UPDATE global_log_event_state SET last_metrics_upload_ms="
                    + ((TimeSource) store.clock).now()).execute();


        return null;
      case 1:
        LocalEventStore store2 = this.store;
        Cursor cursor = (Cursor) db;
        // Each row needs an int in column 0 and a string in column 1. With the query from
        // StoreWriteTask, these are the event count and transport_name.
        while (cursor.moveToNext()) {
          int backendId = cursor.getInt(0);
          String backendName = cursor.getString(1);
          DropReason backendPriority = DropReason.MAX_RETRIES_REACHED;
          store2.recordDropped(new DroppedEventCount(backendId, backendName, backendPriority));
        }
        return null;
      // Kind 2, which StoreWriteTask uses, and any other unlisted kind tag rows as MESSAGE_TOO_OLD
      // rather than MAX_RETRIES_REACHED.
      default:
        LocalEventStore store3 = this.store;
        Cursor cursor2 = (Cursor) db;
        while (cursor2.moveToNext()) {
          int backendId2 = cursor2.getInt(0);
          String backendName2 = cursor2.getString(1);
          DropReason backendPriority2 = DropReason.MESSAGE_TOO_OLD;
          store3.recordDropped(new DroppedEventCount(backendId2, backendName2, backendPriority2));
        }
        return null;
    }
  }
}
