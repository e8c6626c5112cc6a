// Stand-in for Play Core's AppUpdateOptions: the update type (0 flexible, 1 immediate).
package appupdate;

public final class UpdateOptions {
    public final int appUpdateType;

    private UpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static UpdateOptions forType(int appUpdateType) {
        return new UpdateOptions(appUpdateType);
    }
}
