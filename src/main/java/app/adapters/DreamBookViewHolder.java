package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import x1.e1_2;

/**
 * Views of one dream book row. DreamBookAdapter.onCreateViewHolder fills all six fields before any
 * bind.
 */
public final class DreamBookViewHolder extends e1_2 {
    public RelativeLayout rootView;
    public TextView titleView;
    public TextView categoryView;
    public TextView dateView;
    public ImageView updateButton;
    public ImageView deleteButton;

    public DreamBookViewHolder(View view) {
        super(view);
    }
}
