/*
 * View slots for a sound row in HealingSoundAdapter, filled by findViewById when the holder is
 * created and updated on every bind.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;


public final class HealingSoundHolder extends RecyclerView.ViewHolder {
    public Button playButton;
    public Button retryButton;
    public ProgressBar progressBar;
    public TextView soundName;
    public TextView soundSize;
    public ImageView thumbnail;
    public TextView retryMessage;

    public HealingSoundHolder(View view) {
        super(view);
    }
}
