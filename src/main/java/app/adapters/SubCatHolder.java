package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import x1.e1_2;

/**
 * Sub-category row views. The fields stay null until SubCatAdapter assigns them.
 */
public final class SubCatHolder extends e1_2 {
    public LinearLayout rootView;
    public TextView title;

    public SubCatHolder(View view) {
        super(view);
    }
}
