/*
 * Settings button of the notification-permission dialog: opens the system notification settings
 * page for this app's package, started for result with request code 101, then closes the dialog.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final SettingsAdapter host;
    public final Activity activity;
    public final Dialog dialog;

    public NotificationSettingsClickListener(SettingsAdapter adapter, Activity activity, Dialog dialog) {
        this.host = adapter;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsAdapter settingsAdapter = this.host;
        settingsAdapter.getClass();
        // The package name is taken from the adapter's context, so the settings page opens on this
        // app.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("android.provider.extra.APP_PACKAGE", settingsAdapter.context.getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", 101);
        this.activity.startActivityForResult(intent, 101);
        // The dialog is dismissed right after the launch, so it is gone when the user comes back.
        this.dialog.dismiss();
    }
}
