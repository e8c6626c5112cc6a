/*
 * On success it sets MyApplication.hasRated, saves the current version name as "lastRatedVersion"
 * and then calls onDone; on failure it calls onError and logs the exception as a warning.
 */
package app.data;

import android.util.Log;

import com.example.dreamspeak.application.MyApplication;

import tasks.FailureListener;
import tasks.OnSuccessListener;

/**
 Listener that records a successful rating update and notifies the callback;
 failures are logged.

 */
public final class RatingUpdateHandler
		implements OnSuccessListener,
		        FailureListener {
	public final ResultCallback callback;

	public RatingUpdateHandler(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onFailure(Exception exc) {
		ResultCallback callback = this.callback;
		callback.onError();

		// Logged after onError, so an exception thrown by the callback skips the warning.
		Log.w("Firestore", "Error updating document", exc);
	}

	@Override
	public final void onSuccess(Object value) {
		Void ignored = (Void) value;
		// These updates come before onDone, so the callback already sees the rated state and the
		// stored version.
		MyApplication.hasRated = true;

		(MyApplication.instance.preferences).setString("lastRatedVersion",
		        (MyApplication.packageInfo).versionName);
		ResultCallback callback = this.callback;
		callback.onDone();
	}
}
