/*
 * Serves three callback roles, reading its four Object fields as different types in each. apply
 * runs as a StoreFunction, onValue as a Listener, and then as a Continuation. Which role applies
 * depends on what the caller passed to the constructor. Each method casts the fields, so a
 * mismatch throws ClassCastException.
 */
package app.events.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import callbacks.ResultConsumer;
import handlers.CursorCallback;
import tasks.Continuation;
import tasks.Task;
import tasks.TaskSource;

public final class StoreQueryTask implements StoreFunction, Listener, Continuation {
  public final Object owner;
  public final Object query;
  public final Object columnMap;
  public final Object callback;

  public StoreQueryTask(Object owner, Object query, Object columnMap, Object callback) {
    this.owner = owner;
    this.query = query;
    this.columnMap = columnMap;
    this.callback = callback;
  }

  @Override
  public final Object apply(Object db) {
    LocalEventStore store = (LocalEventStore) this.owner;
    String str = (String) this.query;
    Map map = (Map) this.columnMap;
    ResultConsumer consumer = (ResultConsumer) this.callback;

    SQLiteDatabase database = (SQLiteDatabase) db;

    // The query text runs with an empty argument array, so it must contain no ? placeholders.
    Cursor rawQuery = database.rawQuery(str, new String[0]);

    // The cursor and a kind-4 CursorCallback, holding the store, the column map and the consumer,
    // go to tryWithCursor, whose result is returned.
    return LocalEventStore
        .tryWithCursor(
            rawQuery,
            new CursorCallback(store, map, consumer, 4));
  }

  @Override
  public final void onValue(Object obj) {
    // In this role the fields hold a FirestoreClient, an AtomicBoolean, a TaskSource and an
    // AsyncQueue, which are passed along with the incoming User.
    FirestoreClient.w((FirestoreClient) this.owner, (AtomicBoolean) this.query, (TaskSource) this.columnMap, (AsyncQueue) this.callback, (User) obj);
  }

  @Override
  public final Object then(Task r) {
    // In this role the fields hold a ConfigFetchHandler, two Tasks and a Date, which are passed
    // along with the finished Task.
    return ConfigFetchHandler.a((ConfigFetchHandler) this.owner, (Task) this.query, (Task) this.columnMap, (Date) this.callback, r);
  }
}
