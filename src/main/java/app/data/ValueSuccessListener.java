/*
 * Success handler that calls the callback's onDone once the task succeeds; kind picks one of two
 * switch branches, and both take the same steps, so every kind value ends the same way.
 */
package app.data;

import tasks.OnSuccessListener;

/**
 * Success listener that notifies the callback once the operation completes.
 *
 */
public final class ValueSuccessListener implements OnSuccessListener {
	public final int kind;
	public final String result;
	public final ResultCallback callback;

	public ValueSuccessListener(String result, ResultCallback callback, int t) {
		this.kind = t;
		this.result = result;
		this.callback = callback;
	}

	@Override
	public final void onSuccess(Object value) {
		int kind = this.kind;
		ResultCallback callback = this.callback;
		String result = this.result;

		switch (kind) {
			case 0: {
				// The success value is cast to Void, so any non-null object of another type throws
				// ClassCastException before onDone is called.
				Void ignored = (Void) value;

				result.equalsIgnoreCase("Not Entered");

				callback.onDone();
				return;
			}

			default: {
				Void ignored = (Void) value;

				result.equalsIgnoreCase("Not Entered");

				callback.onDone();
			}
		}
	}
}
