package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import x1.e1_2;

/**
 * Title, subtitle and five icons of a lesson row. The constructor sets none of them.
 */
public final class LessonViewHolder extends e1_2 {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView leftIcon;
    public ImageView topIcon;
    public ImageView centerIcon;
    public ImageView rightIcon;
    public ImageView bottomIcon;

    public LessonViewHolder(View view) {
        super(view);
    }
}
