/*
 * Holds a row's title view and a DocumentView; the constructor only passes the row view on to
 * RecyclerView.ViewHolder.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.dreamspeak.textjustify.DocumentView;


public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public DocumentView documentView;

    public DocumentViewHolder(View view) {
        super(view);
    }
}
