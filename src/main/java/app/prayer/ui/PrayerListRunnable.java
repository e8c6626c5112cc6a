package app.prayer.ui;

import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.model.RootJsonDataModel;
import com.example.dreamspeak.prayers.NightPrayerListActivity;

import app.listeners.MultiTaskCallback;

/**
 * holder.target must be a NightPrayerListActivity, or the casts below throw.
 */
public final class PrayerListRunnable implements Runnable {
    public final MultiTaskCallback holder;
    public final int action;

    public PrayerListRunnable(MultiTaskCallback callback, int action) {
        this.action = action;
        this.holder = callback;
    }

    @Override
    public void run() {
        // Action 0 shows the loaded prayers when there are any; every other action shows retry.
        switch(action){
            case 0: {
                RootJsonDataModel model = MyApplication.instance.rootJsonDataModel;
                // A null model or an empty prayer list both show the retry panel.
                if (model != null && model.getPrayers().size() > 0)
                    ((NightPrayerListActivity) holder.target).populateLists();
                else {
                    NightPrayerListActivity.showRetry((NightPrayerListActivity) holder.target);
                }
                break;
            }
            default:
                NightPrayerListActivity.showRetry((NightPrayerListActivity) holder.target);
                break;
        }
    }
}
