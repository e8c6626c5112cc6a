/*
 * Turns load results for the content-loading screen into the next step, posted to a handler. With
 * mode 0, a finished offline load posts a network check and a load error posts the feedback panel.
 * With any other mode, both completion and a message schedule the exit step one second later, so a
 * failed content file still moves the screen on.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;

import com.example.dreamspeak.activities.ContentLoadingActivity;

import app.data.LoadCallback;

public final class ContentLoadCallback implements LoadCallback {
    public final int mode; // 0=offline data load, other=content file load
    public final ContentLoadingActivity activity;

    public ContentLoadCallback(ContentLoadingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override public void onStarted() {}
    @Override public void onProgress(int percent) {}

    @Override
    public void onLoaded() {
        switch (mode) {
            case 0: new Handler(activity.getMainLooper()).post(new JsonContentRunnable(this, 0)); break;
            default:
                Log.d("TagTest", "More Apps onDownloadComplete->");
                new Handler().postDelayed(new ContentLoadingStepRunnable(activity, 0), 1000);
                break;
        }
    }

    @Override
    public void onError2() {
        if (mode == 0) new Handler(activity.getMainLooper()).post(new JsonContentRunnable(this, 1));
    }

    @Override
    public void onMessage(String s) {
        if (mode != 0) {
            Log.d("TagTest", "More Apps onError->" + s);
            new Handler().postDelayed(new ContentLoadingStepRunnable(activity, 0), 1000);
        }
    }
}
