/*
 * Holds one settings row's views: title, subtitle, icon and a switch. NotificationSwitchListener
 * reads and sets this switch when the notification setting changes.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;


public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public SwitchCompat toggleSwitch;

    public SettingsViewHolder(View view) {
        super(view);
    }
}
