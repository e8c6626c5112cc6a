package permissions;

import android.app.Activity;

/** Asks for runtime permissions; the answer comes back in the activity's onRequestPermissionsResult. */
public final class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
