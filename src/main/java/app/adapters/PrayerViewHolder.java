/*
 * Holds the views of one prayer row; PrayerAdapter fills all four fields right after inflating the
 * row layout, before any bind.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


public final class PrayerViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public Button prayNowButton;

    public PrayerViewHolder(View view) {
        super(view);
    }
}
