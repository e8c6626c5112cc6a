/*
 * Reacts to the notification switch in the settings list. Turning it on with permission granted
 * stores true under permission_switch_noti and requests the Firebase messaging token. Turning it
 * on without permission shows a dialog that points to the system settings, then flips the switch
 * back off. Every off outcome runs DelayedActionRunnable(25, adapter) on a one-shot background
 * thread and stores false.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.DismissDialogClickListener;
import app.belvavik.CacheTarget;
import app.databinding.ErrorDialogBinding;
import callbacks.DelayedActionRunnable;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hopeitz.nightmare.dream.speaks.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsAdapter host;
    public final SettingsViewHolder holder;

    public NotificationSwitchListener(SettingsAdapter adapter, SettingsViewHolder settingsViewHolder) {
        this.host = adapter;
        this.holder = settingsViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsAdapter settingsAdapter = this.host;
        if (z) {
            if (settingsAdapter.hasNotificationPermission()) {
                this.holder.toggleSwitch.setChecked(true);
                settingsAdapter.prefs.setBoolean("permission_switch_noti", true);
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.getToken().addOnCompleteListener(new CacheTarget(29, settingsAdapter));
                return;
            }
            Context context = settingsAdapter.context;
            // The dialog needs an Activity context; with any other context no dialog appears, but
            // the switch is still reverted.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ErrorDialogBinding binding = ErrorDialogBinding.inflate(LayoutInflater.from(context));
                Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
                dialog.requestWindowFeature(1);
                dialog.setContentView((RelativeLayout) binding.rootView);
                dialog.show();
                ((TextView) binding.settingsButton).setOnClickListener(new NotificationSettingsClickListener(settingsAdapter, activity, dialog));
                ((TextView) binding.cancelButton).setOnClickListener(new DismissDialogClickListener(dialog, 1));
            }
            // This listener stays registered, so reverting the switch calls it again with false,
            // and the off branch below also runs for that change.
            this.holder.toggleSwitch.setChecked(false);
            // A new single-thread executor is made for each change; calling shutdown right after
            // execute lets the queued task finish and then releases the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new DelayedActionRunnable(25, settingsAdapter));
            executor.shutdown();
            settingsAdapter.prefs.setBoolean("permission_switch_noti", false);
            return;
        }
        settingsAdapter.getClass();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DelayedActionRunnable(25, settingsAdapter));
        executor.shutdown();
        settingsAdapter.prefs.setBoolean("permission_switch_noti", false);
    }
}
