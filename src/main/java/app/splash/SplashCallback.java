/*
 * One object serves many callback interfaces. Its apply method covers event store work: cursor
 * readers, a query for transport contexts that have events, and timeout handlers that rethrow as
 * StoreTimeoutException. onQueryPurchasesResponse stores the subscription flag whatever the kind.
 * onReady and onError do nothing, which makes the kind 0 instance that SplashHelper installs a
 * no-op splash callback.
 */
package app.splash;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.activities.ProVersionActivity;
import com.example.dreamspeak.activities.SplashActivity;
import com.example.dreamspeak.application.MyApplication;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import app.ads.AdLoadCallback;
import app.async.OnCompleteListener;
import tasks.Task;
import app.billing.BillingResult;
import app.billing.PurchaseResponseListener;
import app.billing.PurchasesUpdatedListener;
import app.common.ErrorListener;
import app.contexts.TransportContextBuilder;
import app.events.DbCallback;
import app.events.store.StoreFunction;
import app.events.Logger;
import app.events.store.EventStore;
import app.events.store.StoreCallback;
import app.preload.PreloadListener;
import app.priority.PriorityMapping;
import app.sync.StoreTimeoutException;
import runtime.TransportContext;

import java.util.ArrayList;
import java.util.List;

// Shared callback implementation; the int kind selects which body runs.
public final class SplashCallback
    implements StoreFunction,
        DbCallback,
        OnCompleteListener,
        LibraryVersionComponent.VersionExtractor,
        ErrorListener,
        SplashReadyListener,
        PurchasesUpdatedListener,
        PurchaseResponseListener,
        PreloadListener,
        StoreCallback,
        AdLoadCallback {
  /**
   * Fixed at construction. Kinds that no case lists, including 0, take the default branch in
   * apply, extract, onPurchasesUpdated and onComplete.
   */
  public final int kind;

  public SplashCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object arg) {
    switch (kind) {
      default:
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) arg);
      case 15: // opening the database timed out
        {
          Throwable queryError = (Throwable) arg;
          Logger logger = EventStore.LOGGER;
          // The caught Throwable is passed on as the cause, so the underlying database error stays
          // in the stack trace.
          throw new StoreTimeoutException("Timed out while trying to open db.", queryError);
        }
      case 16: // first long column, or 0
        {
          Cursor cursor = (Cursor) arg;
          Logger logger = EventStore.LOGGER;
          if (cursor.moveToNext()) {
            // Only column 0 of the first row is read. Unlike kind 23, which returns null, this
            // case returns 0 when there are no rows, so a caller cannot tell no rows from a stored
            // zero.
            return cursor.getLong(0);
          }
          return 0L;
        }
      case 17: // acquiring the lock timed out
        {
          Throwable failure = (Throwable) arg;
          Logger logger = EventStore.LOGGER;
          throw new StoreTimeoutException("Timed out while trying to acquire the lock.", failure);
        }
      case 18: // distinct transport contexts that have events
        {
          SQLiteDatabase db = (SQLiteDatabase) arg;
          Logger logger = EventStore.LOGGER;
          // The rows go to a new kind 22 callback, so this query's column order (_id,
          // backend_name, priority, extras) must match the indexes that case reads. The distinct
          // keeps a context with many events from appearing once per event.
          return EventStore.mapCursor(
              db.rawQuery(
                  "SELECT distinct t._id, t.backend_name, t.priority,"
                      + " t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id ="
                      + " t._id",
                  new String[0]),
              new SplashCallback(22));
        }
      case 19: // whether the cursor has any rows
        {
          Cursor cursor = (Cursor) arg;
          Logger logger = EventStore.LOGGER;
          // Uses getCount rather than moving the cursor, so its position is left untouched; any
          // count above zero gives true.
          return cursor.getCount() <= 0 ? false : true;
        }
      case 20:
        {
          Cursor cursor = (Cursor) arg;
          // Advances the cursor and returns whether a row was there, so on a fresh cursor this
          // tells whether the result has at least one row.
          return cursor.moveToNext();
        }
      case 21: // concatenates the blobs of all rows
        {
          Cursor cursor = (Cursor) arg;
          Logger logger = EventStore.LOGGER;
          ArrayList<byte[]> rawBytes = new ArrayList<>();
          int length = 0;
          // Two passes: the first collects the blobs and sums their sizes, so the result is
          // allocated once at the exact length. For blobs of 3 and 5 bytes, length becomes 8 and
          // the second blob is copied starting at index 3. No rows give an empty array.
          while (cursor.moveToNext()) {
            byte[] r = cursor.getBlob(0);
            rawBytes.add(r);
            length += r.length;
          }
          byte[] compressed = new byte[length];
          int index = 0;
          for (int i = 0; i < rawBytes.size(); i++) {
            byte[] r = (byte[]) rawBytes.get(i);
            System.arraycopy(r, 0, compressed, index, r.length);
            index += r.length;
          }
          return compressed;
        }
      case 22: // maps rows to transport contexts
        {
          Cursor cursor = (Cursor) arg;
          Logger logger = EventStore.LOGGER;
          List<TransportContext> contexts = new ArrayList<>();
          while (cursor.moveToNext()) {
            TransportContextBuilder b = TransportContext.builder();
            // Column 0, the _id, is skipped; name, priority and extras come from columns 1 to 3.
            b.setName(cursor.getString(1));
            b.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
            String extras = cursor.getString(3);
            // Extras are stored as Base64 text and decoded with default flags; a null column stays
            // null rather than becoming an empty array.
            b.extras = extras == null ? null : Base64.decode(extras, 0);
            contexts.add(b.build());
          }
          return contexts;
        }
      case 23: // first long column, or null
        {
          Cursor groupCursor = (Cursor) arg;
          Logger logger = EventStore.LOGGER;
          if (!groupCursor.moveToNext()) {
            return null;
          }
          return groupCursor.getLong(0);
        }
    }
  }

  @Override
  public final void onReady() {}

  @Override
  public final void onQueryPurchasesResponse(BillingResult install, List purchases) {
    // Only a response code of 0 updates the flag. Any purchase in the list marks the subscription
    // active and an empty list clears it; other codes leave the stored value as it was.
    if (install.responseCode == 0) {
      if (purchases.size() > 0) {
        MyApplication.instance.preferences.setBoolean("pref_subscription_status", true);
      } else {
        MyApplication.instance.preferences.setBoolean("pref_subscription_status", false);
      }
    }
  }

  @Override
  public final void onPurchasesUpdated(BillingResult install, List purchases) {
    switch (kind) {
      case 8:
        {
          int noFlags = ProVersionActivity.DEFAULT_VALUE;
          break;
        }
      default:
        {
          int noFlags = SplashActivity.initialValue;
          break;
        }
    }
  }

  @Override
  public final void onError(Exception e) {}

  @Override
  public final String extract(Object c) {
    // Kinds 25 to 27 each pick their own FirebaseCommonRegistrar method, every other kind uses the
    // default one, and all of them take the object as a Context.
    switch (kind) {
      default:
        return FirebaseCommonRegistrar.a((Context) c);
      case 25:
        return FirebaseCommonRegistrar.b((Context) c);
      case 26:
        return FirebaseCommonRegistrar.c((Context) c);
      case 27:
        return FirebaseCommonRegistrar.d((Context) c);
    }
  }

  @Override
  public final void onComplete(Task task) {
    switch (kind) {
      default:
        {
          int noFlags = SplashActivity.initialValue;
          // A failed task logs only when it carries an exception. Success and a failure without an
          // exception both return silently.
          if (!task.isSuccessful()) {
            Throwable error = task.getException();
            if (error != null) {
              Log.d("Fetch Error", error.getMessage());
            }
            return;
          }
          return;
        }
      case 7:
        {
          int noFlags = MainActivity.NO_FLAGS;
          if (task.isSuccessful()) {
            Log.d("FCM", "Subscribed to Pro Notifications");
          } else {
            Log.e("FCM", "Failed to subscribe to Pro Notifications");
          }
          return;
        }
      case 6:
        {
          int noFlags = MainActivity.NO_FLAGS;
          if (task.isSuccessful()) {
            Log.d("FCM", "Unsubscribed from Pro Notifications");
          } else {
            Log.e("FCM", "Failed to unsubscribe from Pro Notifications");
          }
          return;
        }
    }
  }
}
