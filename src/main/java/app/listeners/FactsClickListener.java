/*
 * Handles the like, share and back buttons of FactsActivity, with kind picking the action. Share
 * and like first pass the view to ViewUtils.handleClick; back simply delegates to the activity's
 * onBackPressed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.example.dreamspeak.activities.FactsActivity;
import com.example.dreamspeak.application.MyApplication;
import com.hopeitz.nightmare.dream.speaks.R;

import app.dialogs.LikeDialog;
import app.proto.ViewUtils;

// FactsActivity like, share and back buttons
public final class FactsClickListener implements View.OnClickListener {
    public final int kind;          // 0 like, 1 share, otherwise back
    public final FactsActivity activity;
    public FactsClickListener(FactsActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: { // share
                FactsActivity factsActivity = activity;
                factsActivity.getClass();
                ViewUtils.handleClick(view);
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", factsActivity.getResources().getString(R.string.app_name));
                    StringBuilder stringBuilder = new StringBuilder();
                    // The shared text is a blank line, the content_subject string, a blank line,
                    // then the store link built from this app's package name, followed by two
                    // newlines.
                    stringBuilder.append("\n").append(factsActivity.getResources().getString(R.string.content_subject)).append("\n");
                    stringBuilder.append("\n");
                    stringBuilder.append("https://play.google.com/store/apps/details?id=").append(factsActivity.getPackageName()).append("\n\n");
                    String string = stringBuilder.toString();
                    intent.putExtra("android.intent.extra.TEXT", string);
                    // Wrapping the intent in a chooser lets the user pick the target app; any
                    // exception while starting it is swallowed, so the click then does nothing.
                    factsActivity.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                break;
            }
            case 0: { // like
                FactsActivity factsActivity = activity;
                factsActivity.getClass();
                ViewUtils.handleClick(view);
                // The static feedbackTag is set before the dialog is built, so anything reading it
                // later sees "Like" for this flow.
                MyApplication.feedbackTag = "Like";
                LikeDialog likeDialog = new LikeDialog(factsActivity, "Facts", factsActivity.factIndexText);
                // The dialog window is shown without dimming behind it and with a transparent
                // background, so only the dialog's own layout is visible.
                likeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                likeDialog.requestWindowFeature(1);
                likeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                likeDialog.show();
                break;
            }
            default: { // back
                FactsActivity factsActivity = activity;
                factsActivity.onBackPressed();
                break;
            }
        }
    }
}
