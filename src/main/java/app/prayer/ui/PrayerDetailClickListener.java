/*
 * Handles clicks on the prayer detail screen, chosen by the action code fixed at construction.
 * Action 0 goes back, and action 1 shares a store link to this app through a chooser. Any other
 * value sets the feedback tag to "Like" and shows a LikeDialog for the current prayer's title.
 */
package app.prayer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.proto.ViewUtils;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.prayers.NightPrayerDetailActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import app.dialogs.LikeDialog;

public final class PrayerDetailClickListener implements View.OnClickListener{
    public final int action;
    public final NightPrayerDetailActivity activity;

    public PrayerDetailClickListener(NightPrayerDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every code other than 0 and 1 falls to the like dialog, so a new action needs its own
        // case placed before default.
        switch(action){
            case 0:
                // back icon click listener
                activity.onBackPressed();
                break;
            case 1: {
                // share icon click listener
                ViewUtils.handleClick(v);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                String text = activity.getString(R.string.txt_share_app)
                        + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.content_subject));
                intent.putExtra("android.intent.extra.TEXT", text);
                // Wrapping the intent in a chooser makes the user pick a target each time rather
                // than using a remembered default.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_using)));
                break;
            }
            default: {
                ViewUtils.handleClick(v);
                MyApplication.feedbackTag = "Like";
                Dialog dialog = new LikeDialog(activity, "Prayer_Detail", activity.prayer.getTitle());
                // These window changes come before show(), so the dialog first appears with no
                // dimming, no title and a transparent background.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                break;
            }
        }
    }
}
