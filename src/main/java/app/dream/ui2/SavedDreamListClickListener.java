/*
 * Routes clicks on the saved dream list screen by the action code given at construction. Code 0
 * goes back, 2 shows an ad through the activity's adManager, and 1 and any other code start
 * AddDreamActivity with isNextActivity false. Every branch but going back first runs the shared
 * click feedback and records an action on the app's ad config.
 */
package app.dream.ui2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dreamBook.AddDreamActivity;
import com.example.dreamspeak.dreamBook.SavedDreamListActivity;

import callbacks.DelayedTask;
import app.proto.ViewUtils;

public final class SavedDreamListClickListener implements View.OnClickListener {
    public final int action;
    public final SavedDreamListActivity activity;

    public SavedDreamListClickListener(SavedDreamListActivity savedDreamListActivity, int i) {
        this.action = i;
        this.activity = savedDreamListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SavedDreamListActivity savedDreamListActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SavedDreamListActivity.DEFAULT_VALUE;
                savedDreamListActivity.onBackPressed();
                return;
            case 1:
                int i3 = SavedDreamListActivity.DEFAULT_VALUE;
                savedDreamListActivity.getClass();
                ViewUtils.handleClick(view);
                MyApplication.instance.adConfig.recordAction();
                Intent intent = new Intent(savedDreamListActivity, AddDreamActivity.class);
                // isNextActivity is false here, as in the other add-dream entry points of these
                // listeners.
                intent.putExtra("isNextActivity", false);
                savedDreamListActivity.startActivity(intent);
                return;
            case 2:
                int i4 = SavedDreamListActivity.DEFAULT_VALUE;
                savedDreamListActivity.getClass();
                ViewUtils.handleClick(view);
                MyApplication.instance.adConfig.recordAction();
                savedDreamListActivity.adManager.show();
                // Five seconds (5000 ms) after show is called, a DelayedTask with code 15 runs on
                // the main thread, whatever the ad did. The Handler is not stored, so the task
                // cannot be removed through it, and it keeps the activity referenced until it
                // runs.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(15, savedDreamListActivity), 5000L);
                return;
            default:
                int i5 = SavedDreamListActivity.DEFAULT_VALUE;
                savedDreamListActivity.getClass();
                ViewUtils.handleClick(view);
                MyApplication.instance.adConfig.recordAction();
                Intent intent2 = new Intent(savedDreamListActivity, AddDreamActivity.class);
                intent2.putExtra("isNextActivity", false);
                savedDreamListActivity.startActivity(intent2);
                return;
        }
    }
}
