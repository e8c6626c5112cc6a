/*
 * One listener class serves several buttons of DreamSubCategoryActivity, and the action code given
 * at construction selects the behaviour. The behaviours are a time-gated dream request, back
 * navigation, clearing the search box, or, for any other code, showing the loading state and
 * scheduling a delayed task.
 */
package app.dream.ui;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.data.PrefStore;
import app.data.AppUtils;
import app.proto.ViewUtils;
import callbacks.DelayedTask;
import com.example.dreamspeak.activities.GeneralDreamErrorActivity;
import com.example.dreamspeak.activities.GeneralDreamMeaningActivity;
import com.example.dreamspeak.application.MyApplication;
import com.example.dreamspeak.dream.DreamSubCategoryActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class SubCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final DreamSubCategoryActivity activity;

    public SubCategoryClickListener(DreamSubCategoryActivity dreamSubCategoryActivity, int i2) {
        this.action = i2;
        this.activity = dreamSubCategoryActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AppUtils.hideKeyboard(activity);
                PrefStore prefStore = PrefStore.open(activity);
                // The last request time is stored as a millisecond string; a stored value that is
                // not a number makes parseLong below throw.
                String lastRequestTime = prefStore.prefs.getString("pref_last_dream_request_time", "1570007491990");
                String currentTimeStamp = String.valueOf(System.currentTimeMillis());
                Date dt1 = new Date(Long.parseLong(currentTimeStamp));
                Date dt2 = new Date(Long.parseLong(lastRequestTime));
                long diff = dt1.getTime() - dt2.getTime();
                // toHours truncates toward zero, so 90 minutes counts as 1 hour and anything under
                // an hour counts as 0.
                long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
                Log.d("TagDiff", "Diff->" + diffHours);
                // Hours left until a new dream request is allowed
                int hrs = 24 - (int) diffHours;
                if (hrs == 0) hrs = 1;
                // Worked cases: 5 hours since the last request gives hrs 19 and
                // GeneralDreamErrorActivity. Exactly 24 hours gives 0, raised to 1, which still
                // opens the error activity. 30 hours gives -6 and GeneralDreamMeaningActivity. A
                // stored time 2 hours in the future gives 26 and also opens the meaning activity.
                // Both branches record the action and pass sourceScreen 3.
                if (hrs <= 24 && hrs >= 0) {
                    MyApplication.instance.adConfig.recordAction();
                    Intent errorIntent = new Intent(activity, GeneralDreamErrorActivity.class);
                    errorIntent.putExtra("sourceScreen", 3);
                    activity.startActivity(errorIntent);
                } else {
                    MyApplication.instance.adConfig.recordAction();
                    Intent intent = new Intent(activity, GeneralDreamMeaningActivity.class);
                    intent.putExtra("sourceScreen", 3);
                    activity.startActivity(intent);
                }
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                activity.searchEditText.setText("");
                activity.searchIcon.setVisibility(View.VISIBLE);
                activity.closeIcon.setVisibility(View.GONE);
                break;
            default:
                AppUtils.hideKeyboard(activity);
                activity.loadingLayout.setVisibility(View.VISIBLE);
                activity.retryLayout.setVisibility(View.GONE);
                activity.subCategoryRecycler.setVisibility(View.GONE);
                activity.selectDreamText.setVisibility(View.GONE);
                activity.searchLayout.setVisibility(View.GONE);
                // new Handler() binds to the calling thread's looper, which is the main thread for
                // a click, so the task runs there one second later while the loading view is
                // visible.
                new Handler().postDelayed(new DelayedTask(14, activity), 1000L);
                break;
        }
    }
}
