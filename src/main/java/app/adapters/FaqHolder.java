/*
 * Row holder for an FAQ item; FaqAdapter fills both text views right after inflating the row.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.example.dreamspeak.textjustify.DocumentView;


public final class FaqHolder extends RecyclerView.ViewHolder {
    public DocumentView answer;
    public DocumentView question;

    public FaqHolder(View view) {
        super(view);
    }
}
