/*
 * Passes a task's outcome to the callback, calling onError on failure and onDone plus a debug log
 * on success, without changing any app state.
 */
package app.data;

import android.util.Log;

import tasks.FailureListener;
import tasks.OnSuccessListener;

/**
 * Listener that notifies the callback of success or failure.
 *
 */
public final class RatingSaveHandler
		implements FailureListener, OnSuccessListener {
	public final ResultCallback callback;

	public RatingSaveHandler(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onFailure(Exception exc) {
		ResultCallback callback = this.callback;
		callback.onError();
	}

	@Override
	public final void onSuccess(Object value) {
		// The success value must be null or a Void, or the cast throws.
		Void ignored = (Void) value;
		ResultCallback callback = this.callback;
		// The callback runs before the log line, so the log appears only if onDone returns
		// normally.
		callback.onDone();

		Log.d("Firestore", "DocumentSnapshot successfully updated!");
	}
}
