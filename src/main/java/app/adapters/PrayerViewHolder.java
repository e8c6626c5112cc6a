package app.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import x1.e1_2;

/**
 * Row views for a prayer. PrayerAdapter.onCreateViewHolder assigns all four fields right after
 * construction.
 */
public final class PrayerViewHolder extends e1_2 {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public Button prayNowButton;

    public PrayerViewHolder(View view) {
        super(view);
    }
}
