/*
 * Click listener for one speed option of SongPlayerDialog: its index decides which of the five
 * speed views ends up selected and which value goes into the dialog's speed field before
 * startPlayback is called.
 */
package app.player;

import android.view.View;

// Selects a playback speed and restarts playback with it
public final class SpeedSelectListener implements View.OnClickListener {
    public final SongPlayerDialog owner;
    /**
     * Mapping: 0 to 1.0, 1 to 0.5, 2 to 0.75, 3 to 0.86, any other value to 1.25.
     */
    public final int index;

    public SpeedSelectListener(final SongPlayerDialog owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Every branch marks exactly one view selected and clears the other four, so the selection
        // stays exclusive whatever it was before; the order of the setSelected calls differs
        // between branches but has no effect.
        switch (index) {
            case 0:
                owner.views.speed10.setSelected(true);
                owner.views.speed05.setSelected(false);
                owner.views.speed075.setSelected(false);
                owner.views.speed086.setSelected(false);
                owner.views.speed125.setSelected(false);
                owner.speed = 1.0f;
                // The speed field is written before startPlayback runs, so the new value is in
                // place when that call happens.
                owner.startPlayback();
                break;
            case 1:
                owner.views.speed10.setSelected(false);
                owner.views.speed05.setSelected(true);
                owner.views.speed086.setSelected(false);
                owner.views.speed075.setSelected(false);
                owner.views.speed125.setSelected(false);
                owner.speed = 0.5f;
                owner.startPlayback();
                break;
            case 2:
                owner.views.speed10.setSelected(false);
                owner.views.speed086.setSelected(false);
                owner.views.speed075.setSelected(true);
                owner.views.speed05.setSelected(false);
                owner.views.speed125.setSelected(false);
                owner.speed = 0.75f;
                owner.startPlayback();
                break;
            case 3:
                owner.views.speed10.setSelected(false);
                owner.views.speed05.setSelected(false);
                owner.views.speed075.setSelected(false);
                owner.views.speed086.setSelected(true);
                owner.views.speed125.setSelected(false);
                owner.speed = 0.86f;
                owner.startPlayback();
                break;
            // Indexes outside 0 to 3, negatives included, fall through to 1.25.
            default:
                owner.views.speed10.setSelected(false);
                owner.views.speed075.setSelected(false);
                owner.views.speed05.setSelected(false);
                owner.views.speed086.setSelected(false);
                owner.views.speed125.setSelected(true);
                owner.speed = 1.25f;
                owner.startPlayback();
        }
    }
}
