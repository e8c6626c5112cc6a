/*
 * Handles the affirmations screen's buttons by mode: 0 goes back, 1 opens a like dialog for the
 * current affirmation, and any other mode shares the app through the system share sheet.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.dreamspeak.activities.AffirmationsActivity;
import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;
import app.dialogs.LikeDialog;

import java.util.Objects;

import app.proto.ViewUtils;

public final class AffirmationsClickListener implements View.OnClickListener {

    public final int mode;
    public final AffirmationsActivity activity;

    public AffirmationsClickListener(AffirmationsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = AffirmationsActivity.STATE_NONE;
                activity.onBackPressed();
                break;
            case 1:
                int i2 = AffirmationsActivity.STATE_NONE;
                activity.getClass();
                ViewUtils.handleClick(view);
                // The global tag is set to Like before the dialog is built; the dialog itself gets
                // the name "Affirmation" and the activity's indexTxt.
                MyApplication.feedbackTag = "Like";
                Dialog likeDialog = new LikeDialog(activity, "Affirmation", activity.indexTxt);
                Window window = likeDialog.getWindow();
                // Throws NullPointerException here, before any window change, if the dialog has no
                // window.
                Objects.requireNonNull(window);
                // Undims the screen behind, drops the title bar (feature 1 is FEATURE_NO_TITLE)
                // and makes the background transparent, all before show.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                likeDialog.requestWindowFeature(1);
                likeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                likeDialog.show();
                break;
            default:
                int i3 = AffirmationsActivity.STATE_NONE;
                activity.getClass();
                ViewUtils.handleClick(view);
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            activity.getResources().getString(R.string.app_name)
                    );
                    // The text is a newline, the subject string, a blank line, the store link
                    // ending in this package name, and a trailing blank line.
                    StringBuilder msg = new StringBuilder("\n")
                            .append(activity.getResources().getString(R.string.content_subject))
                            .append("\n\n");
                    msg
                            .append("https://play.google.com/store/apps/details?id=")
                            .append(activity.getPackageName());
                    msg.append("\n\n");

                    intent.putExtra(Intent.EXTRA_TEXT, msg.toString());
                    // Any failure while building or launching the chooser is swallowed, which
                    // leaves the screen unchanged.
                    activity.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                break;
        }
    }
}
