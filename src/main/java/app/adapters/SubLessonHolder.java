/*
 * Holder for a sub-lesson row. SubLessonListAdapter fills it with an image, name, info text and a
 * button label.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;


public final class SubLessonHolder extends RecyclerView.ViewHolder {
    public TextView info;
    public ImageView image;
    public TextView name;
    public AppCompatButton readNowButton;

    public SubLessonHolder(View view) {
        super(view);
    }
}
