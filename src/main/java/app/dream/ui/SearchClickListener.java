/*
 * Dispatches clicks on DreamSearchActivity by a fixed action code. The actions are clearing the
 * search box, toggling the info panel, a delayed task, and two routes into the dream meaning flow.
 * Code 6 checks the time since the last dream request stored in preferences: within a day it opens
 * the error screen, and otherwise the meaning screen.
 */
package app.dream.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.data.PrefStore;
import app.proto.ViewUtils;

import com.example.dreamspeak.activities.GeneralDreamErrorActivity;
import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamSearchActivity;

import callbacks.DelayedTask;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final DreamSearchActivity activity;

    public SearchClickListener(DreamSearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.searchEdit.setText("");
                activity.ivSearch.setVisibility(View.VISIBLE);
                activity.ivClose.setVisibility(View.GONE);
                break;
            case 1:
                activity.setInfoVisible(true);
                break;
            case 2:
            case 3:
                activity.setInfoVisible(false);
                break;
            case 4:
                ViewUtils.handleClick(v);
                activity.showLoading();
                // A Handler built without a looper binds to the calling thread's looper, which for
                // a click is the main thread; task 13 runs there after one second.
                new Handler().postDelayed(new DelayedTask(13, activity), 1000L);
                break;
            case 5:
                ViewUtils.handleClick(v);
                MyApplication.instance.adConfig.recordAction();
                Intent intent = new Intent(activity, GeneralDreamMeaningActivity.class);
                intent.putExtra("sourceScreen", 2);
                activity.startActivity(intent);
                break;
            case 6:
                ViewUtils.handleClick(v);
                SharedPreferences prefs = PrefStore.open(activity).prefs;
                // The stored value must parse as a long; when none is saved, the fixed default
                // string is parsed instead.
                String lastRequestTime = prefs.getString("pref_last_dream_request_time", "1570007491990");
                String currentTimeStr = String.valueOf(System.currentTimeMillis());

                Date currentDate = new Date(Long.parseLong(currentTimeStr));
                Date lastDate = new Date(Long.parseLong(lastRequestTime));
                long diffInMillis = currentDate.getTime() - lastDate.getTime();
                // The difference is truncated to whole hours, so 90 minutes gives 1.
                long diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMillis);
                Log.d("TagDiff", "Diff->" + diffInHours);
                int remainingTime = 24 - (int) diffInHours;
                // 0 becomes 1; both values fall inside the range checked below, so the branch
                // taken is the same.
                if (remainingTime == 0) remainingTime = 1;

                // If 0 to 24 hours have passed since the last request, the error screen opens (5
                // hours gives 19). After 30 hours the value is -6 and the meaning screen opens. A
                // stored time 2 hours in the future gives 26 and also opens the meaning screen.
                if (remainingTime <= 24 && remainingTime >= 0) {
                    MyApplication.instance.adConfig.recordAction();
                    Intent eIntent = new Intent(activity, GeneralDreamErrorActivity.class);
                    eIntent.putExtra("sourceScreen", 3);
                    activity.startActivity(eIntent);
                } else {
                    MyApplication.instance.adConfig.recordAction();
                    Intent mIntent = new Intent(activity, GeneralDreamMeaningActivity.class);
                    mIntent.putExtra("sourceScreen", 3);
                    activity.startActivity(mIntent);
                }
                break;
            default:
                activity.onBackPressed();
        }
    }
}
