/*
 * Handles a rating task's outcome: on success it marks the app as rated, saves the current version
 * name under "lastRatedVersion" and then calls onDone; on failure it only calls onError.
 */
package app.data;

import com.example.dreamspeak.application.MyApplication;

import tasks.FailureListener;
import tasks.OnSuccessListener;

/**
 * Listener that records a successful rating and notifies the callback
 * of success or failure.
 *
 */
public final class RatingResultHandler
		implements FailureListener, OnSuccessListener {
	public final ResultCallback callback;
	public RatingResultHandler(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onFailure(Exception exc) {
		ResultCallback callback = this.callback;
		callback.onError();
	}

	@Override
	public final void onSuccess(Object value) {
		// The success value is expected to be Void, in practice null; any other object would throw
		// ClassCastException before anything is recorded.
		Void ignored = (Void) value;
		MyApplication.hasRated = true;

		(MyApplication.instance.preferences).setString("lastRatedVersion",
				(MyApplication.packageInfo).versionName);
		ResultCallback callback = this.callback;
		callback.onDone();
	}
}
