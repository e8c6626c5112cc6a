package app.adapters;

import android.view.View;

import com.example.dreamspeak.textjustify.DocumentView;

import x1.e1_2;

/**
 * Question and answer views of one FAQ row, set by FaqAdapter.
 */
public final class FaqHolder extends e1_2 {
    public DocumentView answer;
    public DocumentView question;

    public FaqHolder(View view) {
        super(view);
    }
}
