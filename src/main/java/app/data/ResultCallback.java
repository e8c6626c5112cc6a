package app.data;

/**
 ResultCallback is a 2 - function interface for success
 and failure callbacks.

 */
public interface ResultCallback {
	/**
	 This is called when the request was successful.
	 */
	void onDone();

	/**
	 * Called when the request failed; no exception details are passed.
	 */
	void onError();
}
