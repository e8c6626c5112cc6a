package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import x1.e1_2;

/**
 * Lesson row views. readNowButton text is reset to learn_now on every bind.
 */
public final class SubLessonHolder extends e1_2 {
    public TextView info;
    public ImageView image;
    public TextView name;
    public AppCompatButton readNowButton;

    public SubLessonHolder(View view) {
        super(view);
    }
}
