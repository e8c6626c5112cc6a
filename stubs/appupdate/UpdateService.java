// Stand-in for Play Core's AppUpdateService: answers update-info requests; this host has no update to offer.
package appupdate;

import logging.PlayLogger;
import playcore.ServiceConnector;

public final class UpdateService {
    public static final PlayLogger logger = new PlayLogger("AppUpdateService");
    public final ServiceConnector connector = new ServiceConnector();

    /** The store's answer for this package: no update available. */
    UpdateInfo requestUpdateInfo(String packageName) {
        return new UpdateInfo(packageName, UpdateInfo.UPDATE_NOT_AVAILABLE);
    }
}
