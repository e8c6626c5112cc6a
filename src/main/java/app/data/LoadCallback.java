package app.data;

/**
 * The load tasks here call only onLoaded on success and onError2 on failure.
 */
public interface LoadCallback {

	/**
     * call when loading started
     */
    public void onStarted();

    /**
     * call when loading progress
     */
    public void onProgress(int message);

    /**
     * calle when loading complete
     */
    public void onLoaded();

    /**
     * caleed when loading not complete
     */
    public void onError2();

    /**
     * call when get the message from the loading
     */
    public void onMessage(String message);
}
