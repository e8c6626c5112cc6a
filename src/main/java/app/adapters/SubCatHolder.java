/*
 * Holder for a subcategory row, with the title text and the clickable root layout that
 * SubCatAdapter binds.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class SubCatHolder extends RecyclerView.ViewHolder {
    public LinearLayout rootView;
    public TextView title;

    public SubCatHolder(View view) {
        super(view);
    }
}
