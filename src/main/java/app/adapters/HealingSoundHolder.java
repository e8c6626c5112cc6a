package app.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import x1.e1_2;

/**
 * Sound row views. HealingSoundAdapter assigns every field from healing_sound_item_layout right
 * after inflation.
 */
public final class HealingSoundHolder extends e1_2 {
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
