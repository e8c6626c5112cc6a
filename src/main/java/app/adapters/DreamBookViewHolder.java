/*
 * Holds the views of one journal row; DreamBookAdapter.onCreateViewHolder fills every field right
 * after construction, and the update and delete icons get separate click listeners.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


public final class DreamBookViewHolder extends RecyclerView.ViewHolder {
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
