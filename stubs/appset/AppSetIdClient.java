// Stand-in for Google Play services' AppSetIdClient: without Play services the id comes from the fallback,
// an id kept for this app install.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import tasks.Task;

public final class AppSetIdClient {
    public final AppSetIdClient fallbackClient;
    private final Context context;

    public AppSetIdClient(Context context, AppSetIdClient fallbackClient) {
        this.context = context;
        this.fallbackClient = fallbackClient;
    }

    public Task getAppSetIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        String id = prefs.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("app_set_id", id).apply();
        }
        return com.google.android.gms.internal.play_billing.i3_2.z(id);
    }
}
