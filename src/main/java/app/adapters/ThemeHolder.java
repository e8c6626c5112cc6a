package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import x1.e1_2;

/**
 * Views of one theme row. ThemeListAdapter assigns the fields right after inflation.
 */
public final class ThemeHolder extends e1_2 {
    public LinearLayout rootView;
    public TextView subTitle;
    public TextView title;

    public ThemeHolder(View view) {
        super(view);
    }
}
