package rating;

import android.content.DialogInterface;

import com.example.dreamspeak.MainActivity;
import com.example.dreamspeak.application.MyApplication;

import java.util.Date;

/**
 * Told when the home screen's rate-on-exit sheet closes. The sheet counts as a rate prompt, so
 * its time is stored as "lastRateShown" and the automatic rate dialog waits its days from now.
 */
public final class RateSheetListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public RateSheetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MyApplication.instance.preferences.setString("lastRateShown", new Date().toString());
    }
}
