// Stand-in for Google Play services' DynamiteModule versions: a module bundled in the app, none from Play services.
package h7;

import android.content.Context;

public final class e_2 {
    /** The version of the module bundled in the app, or 0. */
    public static int a(Context context, String moduleId) {
        try {
            return Class.forName("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor")
                    .getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The version Google Play services offers: there is no Google Play services on this host. */
    public static int d(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
