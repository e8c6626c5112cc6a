/*
 * Handles every button on the about screen through one listener whose fixed mode picks the action.
 * Modes 0 and 4, when not reached from settings, put a new loading dialog on the activity and post
 * a delayed action one second later. Mode 1, and mode 4 when reached from settings, record an ad
 * action and go back. Modes 2 and 3 move the pager forward or back within its bounds, and any
 * other mode runs the shared click handling, shows the activity's loading state and posts a
 * different delayed task after one second.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import callbacks.DelayedActionRunnable;
import callbacks.DelayedTask;
import com.example.dreamspeak.activities.AboutActivity;
import com.example.dreamspeak.application.MyApplication;
import app.dialogs.LoadingDialog;

import app.proto.ViewUtils;

public final class AboutClickListener implements View.OnClickListener {

    /**
     * Set once by whoever creates the listener; values 0 to 4 have their own branch and anything
     * else falls to the default branch.
     */
    public final int mode;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = AboutActivity.STATE_NONE;
                activity.getClass();
                (activity.progressDialog = new LoadingDialog(activity)).show();
                new Handler().postDelayed(new DelayedActionRunnable(14, activity), 1000L);
                break;
            case 1:
                int i2 = AboutActivity.STATE_NONE;
                activity.getClass();
                MyApplication.instance.adConfig.recordAction();
                this.activity.onBackPressed();
                break;
            case 2:
                // Moves forward only before the last page: with 5 items, index 3 goes to 4 and
                // index 4 stays put.
                if (activity.viewPager.getCurrentItem() < activity.listAbout.size() - 1) {
                    ViewPager2 viewPager2 = activity.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                    break;
                }
                break;
            case 3:
                // Steps back only while above index 0, so a click on the first page does nothing.
                if (activity.viewPager.getCurrentItem() > 0) {
                    ViewPager2 viewPager3 = activity.viewPager;
                    viewPager3.setCurrentItem(viewPager3.getCurrentItem() - 1);
                    break;
                }
                break;
            case 4:
                if (activity.isFromSettings) {
                    MyApplication.instance.adConfig.recordAction();
                    activity.onBackPressed();
                } else {
                    AboutActivity aboutActivity = activity;
                    aboutActivity.progressDialog = new LoadingDialog(aboutActivity);
                    aboutActivity.progressDialog.show();
                    new Handler().postDelayed(new DelayedActionRunnable(14, aboutActivity), 1000L);
                }
                break;
            default:
                int i3 = AboutActivity.STATE_NONE;
                activity.getClass();
                ViewUtils.handleClick(view);
                activity.showLoadingState();
                new Handler().postDelayed(new DelayedTask(8, activity), 1000L);
                break;
        }
    }
}
