package home;

import com.example.dreamspeak.MainActivity;

/**
 * Install-state listener of the flexible in-app update: once the update is downloaded the home
 * screen offers to install it.
 */
public final class UpdateListener {
    /** Play Core's InstallStatus.DOWNLOADED. */
    public static final int DOWNLOADED = 11;
    public final MainActivity activity;
    public final int kind;

    public UpdateListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onStateUpdate(int installStatus) {
        if (installStatus == DOWNLOADED) {
            activity.runOnUiThread(activity::showUpdateDownloadedDialog);
        }
    }
}
