/*
 * Gathers what a memory computation needs: the context, its ActivityManager, a g.a_2 built from
 * the display metrics, and memoryScale.
 */
package app.storage;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryCalculator {
    public float memoryScale;
    public final Context context;
    public final ActivityManager activityManager;
    public final g.a_2 screenDimensions;

    public MemoryCalculator(Context context) {
        // Starts at 1 and stays there unless the device reports low RAM.
        this.memoryScale = 1;
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.screenDimensions = new g.a_2(19, context.getResources().getDisplayMetrics());
        // Low-RAM devices get no scaled share
        if (this.activityManager.isLowRamDevice()) {
            this.memoryScale = 0.0F;
        }
    }
}
