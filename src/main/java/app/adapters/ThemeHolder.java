/*
 * Holder for a theme search row: title, subtitle and the clickable root layout that
 * ThemeListAdapter binds.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class ThemeHolder extends RecyclerView.ViewHolder {
    public LinearLayout rootView;
    public TextView subTitle;
    public TextView title;

    public ThemeHolder(View view) {
        super(view);
    }
}
