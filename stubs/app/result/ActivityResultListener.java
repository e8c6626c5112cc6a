// Stand-in for androidx.activity.result.ActivityResultCallback.
package app.result;

public interface ActivityResultListener {
    void onResult(Object result);
}
