package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import x1.e1_2;

/**
 * Views of one settings row. Every field stays null until the creating adapter assigns it.
 */
public final class SettingsViewHolder extends e1_2 {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public SwitchCompat toggleSwitch;

    public SettingsViewHolder(View view) {
        super(view);
    }
}
