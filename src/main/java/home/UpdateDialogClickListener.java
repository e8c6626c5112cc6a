package home;

import android.app.Dialog;
import android.view.View;

import com.example.dreamspeak.MainActivity;

import app.data.AppUtils;

/**
 * The button of the in-app update dialogs: 1 "update" on the offer, 0 "install now" once
 * downloaded. Both close the dialog and open the app's store page, where the update installs.
 */
public final class UpdateDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final int mode;

    public UpdateDialogClickListener(MainActivity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppUtils.rateApp(activity);
    }
}
