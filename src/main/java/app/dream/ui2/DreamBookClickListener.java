/*
 * Routes the dream book screen's button clicks by the action code set at construction. Code 0 goes
 * back and 2 opens the saved dream list; 1 and any other code both start AddDreamActivity with
 * isNextActivity false. Every branch except going back first runs the shared click feedback and
 * records an action on the app's ad config.
 */
package app.dream.ui2;

import android.content.Intent;
import android.view.View;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dreamBook.AddDreamActivity;
import com.example.dreamspeak.dreamBook.DreamBookActivity;

import app.proto.ViewUtils;

public final class DreamBookClickListener implements View.OnClickListener {
    public final int action;
    public final DreamBookActivity activity;

    public DreamBookClickListener(DreamBookActivity dreamBookActivity, int i) {
        this.action = i;
        this.activity = dreamBookActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DreamBookActivity dreamBookActivity = this.activity;
        switch (i) {
            case 0:
                // The local i is reused here, but the branch has already been chosen, so the
                // assignment does not affect the switch.
                i = DreamBookActivity.DEFAULT_MODE;
                dreamBookActivity.onBackPressed();
                return;
            case 1:
                i = DreamBookActivity.DEFAULT_MODE;
                dreamBookActivity.getClass();
                ViewUtils.handleClick(view);
                MyApplication.instance.adConfig.recordAction();
                Intent intent = new Intent(dreamBookActivity, AddDreamActivity.class);
                intent.putExtra("isNextActivity", false);
                dreamBookActivity.startActivity(intent);
                return;
            case 2:
                i = DreamBookActivity.DEFAULT_MODE;
                dreamBookActivity.getClass();
                ViewUtils.handleClick(view);
                MyApplication.instance.adConfig.recordAction();
                // With security enabled, the list is reached only through authenticate with
                // request code 221, after appOpenAdFlag is set to "0"; otherwise the list opens
                // directly.
                if (DreamBookActivity.isSecurityEnabled()) {
                    MyApplication.appOpenAdFlag = "0";
                    dreamBookActivity.authenticate(221);
                    return;
                } else {
                    dreamBookActivity.openSavedDreamList();
                    return;
                }
            default:
                i = DreamBookActivity.DEFAULT_MODE;
                dreamBookActivity.getClass();
                ViewUtils.handleClick(view);
                MyApplication.instance.adConfig.recordAction();
                Intent intent2 = new Intent(dreamBookActivity, AddDreamActivity.class);
                intent2.putExtra("isNextActivity", false);
                dreamBookActivity.startActivity(intent2);
                return;
        }
    }
}
