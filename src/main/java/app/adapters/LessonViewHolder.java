/*
 * Holds one lesson row's views: a title, a subtitle and five image views named by position. The
 * constructor only passes the row to RecyclerView.ViewHolder, so the fields stay null until
 * something assigns them.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


public final class LessonViewHolder extends RecyclerView.ViewHolder {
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
