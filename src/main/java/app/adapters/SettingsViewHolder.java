package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import recycler.BaseViewHolder;

/**
 * Views of one settings row. Every field stays null until the creating adapter assigns it.
 */
public final class SettingsViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public SwitchCompat toggleSwitch;

    public SettingsViewHolder(View view) {
        super(view);
    }
}
