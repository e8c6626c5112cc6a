/*
 * Reacts to checked-state changes of two switches. Kind 0 keeps the permission_switch_noti
 * preference in step with the notification switch on SubmittedPageActivity, checking the
 * notification permission only on Android 13 and above. Any other kind guards a DreamBookActivity
 * switch behind authentication.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.activities.SubmittedPageActivity;
import com.example.dreamspeak.dreamBook.DreamBookActivity;
import com.hopeitz.nightmare.dream.speaks.R;

import app.data.PrefStore;
import app.databinding.ErrorDialogBinding;

// Switch listeners: SubmittedPage notifications (0) + DreamBook (otherwise)
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final AppCompatActivity activity;
    public NotificationSwitchListener(AppCompatActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton topic, boolean isChecked) {
        switch (kind) {
            case 0: {
                if (isChecked) {
                    // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older
                    // devices turn the preference on without any check.
                    if (Build.VERSION.SDK_INT > 32) {
                        SubmittedPageActivity submittedPageActivity = (SubmittedPageActivity) activity;
                        boolean enabled;
                        if (Build.VERSION.SDK_INT >= 33) {
                            // A result of 0 is PackageManager.PERMISSION_GRANTED.
                            enabled = submittedPageActivity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0;
                        } else {
                            submittedPageActivity.getClass();
                            enabled = true;
                        }
                        if (enabled) {
                            PrefStore.open(submittedPageActivity).setBoolean("permission_switch_noti", true);
                            ((Switch) submittedPageActivity.views.notificationSwitch).setChecked(true);
                        } else {
                            // Without the permission, a dialog offers a settings button handled by
                            // MultiActionClickListener kind 0 and a cancel button that only
                            // dismisses it, while the switch is turned back off and the preference
                            // stored false.
                            ErrorDialogBinding errorDialogBinding = ErrorDialogBinding.inflate(LayoutInflater.from(submittedPageActivity));
                            Dialog dialog = new Dialog(submittedPageActivity, R.style.CustomDialogError);
                            dialog.requestWindowFeature(1);
                            dialog.setContentView((RelativeLayout) errorDialogBinding.rootView);
                            dialog.show();
                            ((TextView) errorDialogBinding.settingsButton).setOnClickListener(new MultiActionClickListener(submittedPageActivity, 0, dialog));
                            ((TextView) errorDialogBinding.cancelButton).setOnClickListener(new DismissDialogClickListener(dialog, 0));
                            ((Switch) submittedPageActivity.views.notificationSwitch).setChecked(false);
                            // If this listener is the one attached to the switch, the
                            // setChecked(false) above re-enters with isChecked false, which also
                            // stores false, so the preference ends false either way.
                            PrefStore.open(submittedPageActivity).setBoolean("permission_switch_noti", false);
                        }
                    } else {
                        PrefStore.open((SubmittedPageActivity) activity).setBoolean("permission_switch_noti", true);
                    }
                } else {
                    PrefStore.open((SubmittedPageActivity) activity).setBoolean("permission_switch_noti", false);
                }
                return;
            }
            default: { // DreamBook switch
                DreamBookActivity dreamBookActivity = (DreamBookActivity) activity;
                // While needsAuth is true, every change calls authenticate with request code 222;
                // a change made while it is false passes without authentication and sets the flag
                // back, so only that one change skips the check.
                if (dreamBookActivity.needsAuth) {
                    dreamBookActivity.authenticate(222);
                } else {
                    dreamBookActivity.needsAuth = true;
                }
                break;
            }
        }
    }
}
