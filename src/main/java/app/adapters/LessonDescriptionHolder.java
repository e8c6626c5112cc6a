package app.adapters;

import android.view.View;

import com.example.dreamspeak.textjustify.DocumentView;

import x1.e1_2;

/**
 * Header row holder. SubLessonListAdapter assigns description after inflation.
 */
public final class LessonDescriptionHolder extends e1_2 {
    public DocumentView description;

    public LessonDescriptionHolder(View view) {
        super(view);
    }
}
