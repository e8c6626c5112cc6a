package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import x1.e1_2;

/**
 * Views of one category row. The constructor sets none of these fields.
 */
public final class CategoryViewHolder extends e1_2 {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public LinearLayout rootView;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
