package com.example.dreamspeak.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * "Now playing" mark: three bars that rise and fall while the view is shown.
 */
public class Indicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFC107);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = 3;
        float barWidth = getWidth() / (bars * 2f - 1);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < bars; i++) {
            // Each bar swings between a fifth and the full height, out of step with the others.
            double phase = now / 180.0 + i * 2.1;
            float height = getHeight() * (0.2f + 0.8f * (float) (0.5 + 0.5 * Math.sin(phase)));
            float left = i * 2 * barWidth;
            canvas.drawRect(left, getHeight() - height, left + barWidth, getHeight(), paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
