/*
 * Failure handler that prints the exception's stack trace and then reports the failure through the
 * stored callback's onError.
 */
package app.data;

import tasks.FailureListener;

/**
 * Failure listener that prints the exception and notifies the callback.
 *
 */
public final class FailureLogger implements FailureListener {
	/**
	 * Chooses the switch branch in onFailure; both branches print the trace and then call onError,
	 * so every int value behaves the same.
	 */
	public final int kind;
	public final ResultCallback callback;

	public FailureLogger(ResultCallback callback, int t) {
		this.kind = t;
		this.callback = callback;
	}

	@Override
	public final void onFailure(Exception exception) {
		int kind = this.kind;
		ResultCallback callback = this.callback;

		switch (kind) {
			case 0:
				exception.printStackTrace();
				callback.onError();
				return;

			default:
				exception.printStackTrace();
				callback.onError();
		}
	}
}
