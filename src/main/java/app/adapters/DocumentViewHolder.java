package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.example.dreamspeak.textjustify.DocumentView;

import x1.e1_2;

/**
 * Both fields stay null until whoever creates this holder assigns them.
 */
public final class DocumentViewHolder extends e1_2 {
    public TextView titleView;
    public DocumentView documentView;

    public DocumentViewHolder(View view) {
        super(view);
    }
}
