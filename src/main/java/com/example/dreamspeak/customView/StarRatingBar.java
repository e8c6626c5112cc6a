/*
 * A RatingBar fixed at five stars with a step of one, so a chosen rating snaps to a whole number
 * of stars.
 */
package com.example.dreamspeak.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Five whole stars for rating the app.
 */
public class StarRatingBar extends RatingBar {

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1f);
    }
}
