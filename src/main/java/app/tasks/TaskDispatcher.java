/*
 * Dispatch object whose kind decides how owner and payload are cast and used. As a critical
 * section, kind 4 deletes events by id and other kinds record dropped-event counts. As a
 * completion listener, kind 1 copies remote config values into preferences and other kinds hand
 * the task to TransactionRunner. As a continuation it always forwards to ConfigFetchHandler, with
 * the payload as a Date. Callers must build it with owner and payload types that match both the
 * kind and the interface it is used through.
 */
package app.tasks;

import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.example.dreamspeak.application.MyApplication;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import tasks.Continuation;
import app.async.OnCompleteListener;
import tasks.Task;
import app.data.PrefStore;
import logging.DropReason;
import app.events.store.EventStore;
import sync.CriticalSection;
import metrics.DroppedEventCount;
import app.scheduling.EventSession;
import app.sync.TaskCallback;

import java.util.Date;
import java.util.Map;

public final class TaskDispatcher implements OnCompleteListener, CriticalSection, TaskCallback, Continuation {
  public final int kind;
  public final Object owner;
  public final Object payload;

  public TaskDispatcher(Object owner, int kind, Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final Object execute() {
    switch (kind) {
      case 4:
        {
          EventSession session = (EventSession) owner;
          Iterable ids = (Iterable) payload;
          EventStore store = (EventStore) session.store;
          // An empty id collection skips the statement entirely, so no DELETE is compiled without
          // ids to put in its IN list.
          if (ids.iterator().hasNext()) {
            String sql = "DELETE FROM events WHERE _id in " + EventStore.idList(ids);
            SQLiteStatement statement = store.db().compileStatement(sql);
            statement.execute();
          }
          return null;
        }
      default:
        {
          EventSession session = (EventSession) owner;
          Map map = (Map) payload;
          long insertId;
          // Record each entry as an invalid-payload event record.
          for (Map.Entry<?, ?> entry : ((Map<?, ?>) map).entrySet()) {
            // Each key must be a String and each value an Integer. Anything else fails the cast
            // and stops the loop partway, after earlier entries were already recorded.
            insertId = ((Integer) entry.getValue()).intValue();
            DroppedEventCount record =
                new DroppedEventCount(
                    insertId,
                    (String) entry.getKey(),
                    DropReason.INVALID_PAYLOD);
            EventStore eventStore = (EventStore) session.backingStore;
            // Dropped counts go through session.backingStore, while kind 4 deletes through
            // session.store.
            eventStore.recordDropped(record);
          }
          return null;
        }
    }
  }

  @Override
  public final void onComplete(Task task) {
    switch (kind) {
      case 1:
        {
          MyApplication application = (MyApplication) owner;
          {
            MyApplication instance = MyApplication.instance;
          }
          if (task.isSuccessful()) {
            Log.d(
                "Firebase Remote",
                "Config params updated: " + ((Boolean) task.getResult()).booleanValue());
            try {
              {
                String variable = application.remoteConfig.getString("tag_splash_waiting_time");
                // Empty remote values get defaults: 11000 for the splash waiting time, 24 for the
                // reload interval, and 10 for the hold time below.
                if (variable.isEmpty()) {
                  variable = "11000";
                }
                String holdTime = application.remoteConfig.getString("after_how_many_hours_reload_json_data");
                if (holdTime.equals("")) {
                  MyApplication app = MyApplication.instance;
                  // The reload interval is written to PrefStore, while the other values go to
                  // application.preferences.
                  PrefStore store = PrefStore.open(app);
                  store.setString("after_how_many_hours_reload_json_data", "24");
                } else {
                  MyApplication app = MyApplication.instance;
                  PrefStore store = PrefStore.open(app);
                  store.setString("after_how_many_hours_reload_json_data", holdTime);
                }
                application.preferences.setString("tag_splash_waiting_time", variable);

                boolean status = application.remoteConfig.getBoolean("tag_show_our_ad_bottom");
                application.preferences.setBoolean("tag_show_our_ad_bottom", status);

                boolean progress_bottom_banner =
                    application.remoteConfig.getBoolean("tag_show_progress_bottom_banner");
                application.preferences.setBoolean(
                    "tag_show_progress_bottom_banner", progress_bottom_banner);

                String hold_time = application.remoteConfig.getString("hold_after_animation_completed");
                if (hold_time.isEmpty()) {
                  hold_time = "10";
                }
                // A non-numeric value throws NumberFormatException. That skips defaultTimeout and
                // the ad config action count, but keeps the preferences already written.
                application.defaultTimeout = Integer.parseInt(hold_time);
                application.adConfig.recordAction();
              }
            } catch (Exception e) {

            }
          } else {
            Log.d("Firebase Remote", "Fetch failed: ");
          }
          break;
        }
      case 6:
        // Kind 6 carries a Transaction payload and the default branch a Task payload; both pass
        // the completed task through unchanged.
        TransactionRunner.a((TransactionRunner) owner, (Transaction) payload, (Task) task);
        return;
      default:
        TransactionRunner.b(
            (TransactionRunner) owner,
            (Task) payload,
            (Task) task);
        return;
    }
  }

  @Override
  public final Object then(Task task) {
    // The kind is ignored here: for any instance used as a Continuation, owner must be a
    // ConfigFetchHandler and payload a Date.
    return ConfigFetchHandler.c(
        (ConfigFetchHandler) owner,
        (Date) payload,
        (Task) task);
  }
}
