package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import x1.e1_2;

/**
 * Views of one more-app row. The constructor only passes the view to the superclass.
 */
public final class MoreAppHolder extends e1_2 {
    public AppCompatButton readNowButton;
    public TextView name;
    public TextView info;
    public ImageView image;

    public MoreAppHolder(View view) {
        super(view);
    }
}
