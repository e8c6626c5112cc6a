/*
 * Holds the views of one dream category row; DreamMainCategoryAdapter assigns all four fields from
 * the row layout right after construction, and rootView receives the row's click listener.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public LinearLayout rootView;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
