/*
 * Walks the content-loading screen to its exit in steps that each post the next one. Step 0 hops
 * to the UI thread. Step 1 hides the loader, feedback and no-network panels and starts either the
 * how-to screen or the main screen. Any later step finishes the loading activity, which step 1
 * schedules 500 ms after its start request.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.activities.AboutActivity;
import com.example.dreamspeak.activities.ContentLoadingActivity;
import com.example.dreamspeak.application.MyApplication;

public final class ContentLoadingStepRunnable implements Runnable {

    public final ContentLoadingActivity activity;
    public final int step;

    public ContentLoadingStepRunnable(ContentLoadingActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                activity.runOnUiThread(new ContentLoadingStepRunnable(activity, 1));
                break;
            case 1:
                activity.binding.llLoader.setVisibility(View.GONE);
                activity.binding.llFeedback.setVisibility(View.GONE);
                activity.binding.llNoNet.setVisibility(View.GONE);
                // The flag defaults to true, so the how-to screen shows when it was never stored;
                // it is opened with isFromSetting false.
                if (MyApplication.instance.preferences.prefs.getBoolean("pref_disp_howto_activity", true)) {
                    Intent intent = new Intent(activity, AboutActivity.class);
                    intent.putExtra("isFromSetting", false);
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                new Handler().postDelayed(new ContentLoadingStepRunnable(activity, 2), 500);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
