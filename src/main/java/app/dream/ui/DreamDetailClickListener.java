/*
 * One listener class serves many buttons of DreamDetailActivity, each instance choosing its
 * behaviour by the action code given at construction.
 */
package app.dream.ui;

import android.view.View;

import app.data.AppUtils;
import app.proto.ViewUtils;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamDetailActivity;

public final class DreamDetailClickListener implements View.OnClickListener {

    public final int action;
    public final DreamDetailActivity activity;

    public DreamDetailClickListener(DreamDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Codes 0, 3 and 4 skip ViewUtils.handleClick; 2 and 5 do the same thing; 6 and 7 open the
        // feedback dialog with true and false respectively.
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                ViewUtils.handleClick(v);
                activity.setCatInfoVisible(true);
                break;
            case 2:
                ViewUtils.handleClick(v);
                activity.startDelayedAction();
                break;
            case 3:
            case 4:
                activity.setCatInfoVisible(false);
                break;
            case 5:
                ViewUtils.handleClick(v);
                activity.startDelayedAction();
                break;
            case 6:
                ViewUtils.handleClick(v);
                activity.showFeedbackDialog(true);
                break;
            case 7:
                ViewUtils.handleClick(v);
                activity.showFeedbackDialog(false);
                break;
            // Any code not listed above, negatives included, lands here: it records an action in
            // adConfig and sends a feedback email tagged "DreamDetail_" plus getThemeName().
            default:
                ViewUtils.handleClick(v);
                MyApplication.instance.adConfig.recordAction();
                AppUtils.sendFeedbackEmail(activity, "DreamDetail_" + activity.dreamTheme.getThemeName());
        }
    }
}
