package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Views of one dream book row. DreamBookAdapter.onCreateViewHolder fills all six fields before any
 * bind.
 */
public final class DreamBookViewHolder extends BaseViewHolder {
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
