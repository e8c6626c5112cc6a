// Stand-in for Google Play services' DynamiteModule.VersionPolicy.IVersions (e = local, f = remote version).
package h7;

import android.content.Context;

public interface b_2 {
    int e(Context context, String moduleId);

    int f(Context context, String moduleId, boolean forceStaging);
}
