package home;

import android.content.Intent;
import android.view.View;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.activities.ProVersionActivity;
import com.example.dreamspeak.application.MyApplication;

import app.proto.ViewUtils;

/**
 * Opens the pro (ad-free) screen from the home screen: 0 the app bar's pro icon, 1 "remove ads"
 * under the banner, 2 "remove ads" on the native ad row. The source goes to analytics.
 */
public final class ProClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int source;

    public ProClickListener(MainActivity activity, int source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.handleClick(view);
        MyApplication.instance.logAnalyticsEvent(source == 0 ? "Home_Pro_Icon" : source == 1 ? "Home_Remove_Ad" : "Home_Remove_Ad_Native");
        Intent intent = new Intent(activity, ProVersionActivity.class);
        intent.putExtra("isFromSetting", false);
        activity.startActivity(intent);
    }
}
