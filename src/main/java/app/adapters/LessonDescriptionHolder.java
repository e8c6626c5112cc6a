/*
 * Holder for the header row of SubLessonListAdapter, whose single justified-text view shows the
 * lesson description.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.example.dreamspeak.textjustify.DocumentView;


public final class LessonDescriptionHolder extends RecyclerView.ViewHolder {
    public DocumentView description;

    public LessonDescriptionHolder(View view) {
        super(view);
    }
}
