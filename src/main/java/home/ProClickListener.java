package home;

import android.content.Intent;
import android.view.View;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.activities.ProVersionActivity;

import app.proto.ViewUtils;

/**
 * Opens the pro (ad-free) screen from the home screen: 0 the app bar's pro icon, 1 "remove ads"
 * under the banner, 2 "remove ads" on the native ad row.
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
        Intent intent = new Intent(activity, ProVersionActivity.class);
        intent.putExtra("isFromSetting", false);
        activity.startActivity(intent);
    }
}
