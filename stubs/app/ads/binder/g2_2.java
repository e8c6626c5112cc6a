// Stand-in for the Mobile Ads SDK's background initialisation task (kinds 0 and 1 both initialise).
package app.ads.binder;

import android.content.Context;

public final class g2_2 implements Runnable {
    private final i2_2 settings;
    private final Context context;
    public final int kind;

    public g2_2(i2_2 settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        settings.e(context);
    }
}
