/*
 * Determinate bar drawn with the platform's horizontal progress style and a maximum of 100, so
 * setProgress takes a percentage directly.
 */
package com.example.dreamspeak.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar showing a sound download's progress from 0 to 100.
 */
public class DownloadProgressView extends ProgressBar {

    public DownloadProgressView(Context context) {
        // Delegates, so both constructors apply the same style and range.
        this(context, null);
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }
}
