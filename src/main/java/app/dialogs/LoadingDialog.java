/*
 * Builds a one-row dialog in code, with a spinner followed by a wait message. Neither the back key
 * nor a tap outside can cancel it, so the code that shows it must also hide or dismiss it when its
 * work ends.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hopeitz.nightmare.dream.speaks.R;

/** A small "please wait" spinner shown while an ad, a purchase or a submission is on its way. */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        // This is 16 dp converted to pixels with the screen density. It sets the outer padding and
        // the gap before the message.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setPadding(pad, 0, 0, 0);
        message.setText(R.string.please_wait);
        root.addView(message);
        setContentView(root);
        setCancelable(false);
    }
}
