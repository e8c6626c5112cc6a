/*
 * Handles the connect-universe screen's buttons by an integer code: 0 shows a like dialog, 1 opens
 * a share chooser, and any other code acts as back by calling the activity's onBackPressed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.dreamspeak.activities.ConnectUniverseActivity;
import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;

import app.dialogs.LikeDialog;
import app.proto.ViewUtils;

import java.util.Objects;

public final class ConnectUniverseClickListener implements View.OnClickListener {

    private static final int ACTION_LIKE = 0;
    private static final int ACTION_SHARE = 1;

    public final int action;
    public final ConnectUniverseActivity activity;

    public ConnectUniverseClickListener(ConnectUniverseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            default:
                activity.onBackPressed();
                break;
            case ACTION_LIKE:
                ViewUtils.handleClick(view);
                // Set in a static field before the dialog opens, so the value outlives this
                // listener and the dialog.
                MyApplication.feedbackTag = "Like";
                LikeDialog likeDialog = new LikeDialog(activity, "Universal", "");
                // requireNonNull throws if the dialog has no window, which lets the later
                // getWindow call go unchecked; dimming is cleared and the background made
                // transparent before show.
                Objects.requireNonNull(likeDialog.getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                likeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                likeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                likeDialog.show();
                break;
            case ACTION_SHARE:
                ViewUtils.handleClick(view);
                try {
                    // Shares plain text: the subject is the app name, the body is the
                    // content_subject string followed by the store listing address built from this
                    // package name, each part padded with blank lines.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareSubject = activity.getResources().getString(R.string.app_name);
                    String strCon = "\n" + activity.getResources().getString(R.string.content_subject) + "\n\n";
                    String shareBody = strCon + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n";
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // Wrapped in a chooser titled "choose one", so the user picks the target app
                    // on every share.
                    activity.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                break;
        }
    }
}
