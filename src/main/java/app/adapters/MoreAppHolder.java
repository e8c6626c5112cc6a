/*
 * Holder with view slots for an app row: a name, an info line, an image and a read-now button, all
 * assigned by whoever creates it.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;


public final class MoreAppHolder extends RecyclerView.ViewHolder {
    public AppCompatButton readNowButton;
    public TextView name;
    public TextView info;
    public ImageView image;

    public MoreAppHolder(View view) {
        super(view);
    }
}
