package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.dreamspeak.activities.DreamReportActivity;
import com.example.dreamspeak.askDream.AskDreamActivity;

public final class ReportClickListener implements View.OnClickListener {
    public final DreamReportActivity activity;
    public final int mode; // 0=ask dream

    public ReportClickListener(DreamReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Mode 0 opens AskDreamActivity on top of the report screen; every other mode calls
     * activity.a().onBackPressed().
     */
    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.startActivity(new Intent(activity, AskDreamActivity.class));
        } else {
            activity.a().onBackPressed();
        }
    }
}
