/*
 * Holds the views of the text-to-speech player sheet as public final fields, so the code that
 * drives the player reaches each view directly instead of looking it up by id. The constructor
 * only stores what it is given: it looks nothing up and checks nothing for null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * View binding of tts_bottom_dialog, the text-to-speech player sheet, in the order of its ids.
 */
public final class SongPlayerViews {
    public final LinearLayout root;
    public final View indicator;
    public final ImageView closeButton;
    public final ImageView playPauseIcon;
    public final LinearLayout ringtoneLayout;
    public final LinearLayout adContainer;
    public final LinearLayout controlsContainer;
    /**
     * Typed as SeekBar rather than ProgressBar, so the bar can take a seek listener as well as
     * show progress.
     */
    public final SeekBar progressBar;
    public final View separatorLine;
    public final TextView endCounter;
    public final TextView speed10;
    public final TextView speed125;
    public final TextView speed086;
    public final TextView speed05;
    public final TextView speed075;
    public final TextView ringtoneText;
    public final TextView songNameText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Arguments bind by position and most of them are TextView, so two swapped text arguments
     * still compile but put each view in the other's field. Keep the argument order matching the
     * field list.
     */
    public SongPlayerViews(LinearLayout root, View indicator, ImageView closeButton, ImageView playPauseIcon,
                           LinearLayout ringtoneLayout, LinearLayout adContainer, LinearLayout controlsContainer,
                           SeekBar progressBar, View separatorLine, TextView endCounter, TextView speed10,
                           TextView speed125, TextView speed086, TextView speed05, TextView speed075,
                           TextView ringtoneText, TextView songNameText, TextView timeText, TextView titleText) {
        this.root = root;
        this.indicator = indicator;
        this.closeButton = closeButton;
        this.playPauseIcon = playPauseIcon;
        this.ringtoneLayout = ringtoneLayout;
        this.adContainer = adContainer;
        this.controlsContainer = controlsContainer;
        this.progressBar = progressBar;
        this.separatorLine = separatorLine;
        this.endCounter = endCounter;
        this.speed10 = speed10;
        this.speed125 = speed125;
        this.speed086 = speed086;
        this.speed05 = speed05;
        this.speed075 = speed075;
        this.ringtoneText = ringtoneText;
        this.songNameText = songNameText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
