/*
 * Runs one of three jobs chosen by mode, using two untyped object slots and a long that each job
 * casts or reads in its own way. Mode 0 takes a loading activity, a data file and an expected byte
 * length, and chooses between an API fetch and an offline load. Mode 1, set by the second
 * constructor, takes a Bundle and a j4_2. Any other mode takes a q4_2 and an n4_2.
 */
package app.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.example.dreamspeak.activities.ContentLoadingActivity;

import app.data.JsonDataHelper;
import data.OfflineDataLoadTask;
import app.data.PrefStore;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import q7.j4_2;
import q7.n4_2;
import q7.p3_2;
import q7.q4_2;
import q7.w2_2;
import q7.y4_2;
import y5.u_2;

public final class DataLoadRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final long value;
    public final int mode;

    public DataLoadRunnable(Object first, Object second, long value, int mode) {
        this.first = first;
        this.second = second;
        this.value = value;
        this.mode = mode;
    }

    /**
     * Stores the bundle in first and the logger in second, the slots that mode 1 casts back.
     */
    public DataLoadRunnable(j4_2 logger, Bundle bundle, long timestamp) {
        this.mode = 1;
        this.second = logger;
        this.first = bundle;
        this.value = timestamp;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ContentLoadingActivity activity = (ContentLoadingActivity) first;
                File jsonFile = (File) second;
                // A size other than value goes straight to the API fetch; a missing file reports
                // length 0, so it fails this check unless value is 0.
                if (jsonFile.length() == value) {
                    String checkTime = activity.prefStore.prefs.getString("pref_last_load_time", "1570007491990");
                    String currrentTime = String.valueOf(System.currentTimeMillis());
                    Date currentDate = new Date(Long.parseLong(currrentTime));
                    Date oldDate = new Date(Long.parseLong(checkTime));
                    long diff = currentDate.getTime() - oldDate.getTime();
                    // toHours truncates, so 167 hours 59 minutes counts as 167. With the default
                    // threshold of 168, a gap of 200 hours fetches from the API and a gap of 100
                    // hours loads the offline file.
                    long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
                    Log.e("TagTime", "Difference=>" + diffHours);
                    String hour = PrefStore.open(activity).prefs.getString("after_how_many_hours_reload_json_data", "168");
                    int i = Integer.parseInt(hour);
                    if (diffHours >= i) {
                        activity.fetchDataFromApi();
                    } else {
                        Log.d("TagTime", "loadOfflineData");
                        JsonDataHelper helper = activity.settings;
                        ContentLoadCallback callback = new ContentLoadCallback(activity, 0);
                        File file = new File(activity.getFilesDir(), "dreamdataencrypt.json");
                        // The offline task runs on its own single thread; shutdown lets it finish
                        // and then ends the thread, and callback mode 0 brings the result back to
                        // the main looper.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new OfflineDataLoadTask(helper, file, callback));
                        executor.shutdown();
                    }
                } else {
                    activity.fetchDataFromApi();
                }
                break;
            }

            case 1: {
                j4_2 mgr = (j4_2) second;
                Bundle params = (Bundle) first;
                // TextUtils.isEmpty treats null and the empty string alike, so either one leads to
                // E with the bundle, 0 and value.
                if (TextUtils.isEmpty(((p3_2) mgr.G).o().y())) {
                    mgr.E(params, 0, value);
                } else {
                    w2_2 log = ((p3_2) mgr.G).N;
                    p3_2.j(log);
                    log.Q.log("Using developer consent only; google app id found");
                }
                break;
            }

            default: {
                q4_2 tracker = (q4_2) first;
                n4_2 state = (n4_2) second;
                tracker.x(state, false, value);
                tracker.K = null;
                y4_2 service = ((p3_2) tracker.G).s();
                service.r();
                service.s();
                service.E(new u_2(service, null, 15));
                break;
            }
        }
    }
}
