// Stand-in for Play Core's AppUpdateInfo: availability and the intent that starts an offered update.
package appupdate;

import android.app.PendingIntent;

public final class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public final String packageName;
    public final int updateAvailability;
    public boolean isUpdateFlowStarted;

    public UpdateInfo(String packageName, int updateAvailability) {
        this.packageName = packageName;
        this.updateAvailability = updateAvailability;
    }

    /** The intent for an offered update of this type; null when there is none. */
    public PendingIntent pendingIntentFor(UpdateOptions options) {
        return null;
    }
}
