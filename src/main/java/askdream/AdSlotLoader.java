package askdream;

import android.os.Handler;
import android.widget.FrameLayout;

import com.example.dreamspeak.askDream.AskDreamResultActivity;

import java.util.ArrayList;

import app.ads2.NativeAdUpdater;
import app.data.AppUtils;

/**
 * House ad for the ask-dream result screen: looks up the promoted apps that are not installed on
 * the calling thread, then posts the view update to the activity's main looper.
 */
public final class AdSlotLoader implements Runnable {
    public final AskDreamResultActivity activity;
    public final FrameLayout container;
    public final FrameLayout slot;

    public AdSlotLoader(AskDreamResultActivity activity, FrameLayout nativeLayout, FrameLayout bannerLayout) {
        this.activity = activity;
        this.container = nativeLayout;
        this.slot = bannerLayout;
    }

    @Override
    public final void run() {
        // The result may be empty, which makes NativeAdUpdater show a banner instead.
        ArrayList uninstalledApps = AppUtils.getUninstalledApps(activity);
        new Handler(activity.getMainLooper()).post(new NativeAdUpdater(this, uninstalledApps));
    }
}
