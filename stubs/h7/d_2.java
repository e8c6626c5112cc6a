// Stand-in for Google Play services' DynamiteModule.VersionPolicy.
package h7;

import android.content.Context;

public interface d_2 {
    c_2 a(Context context, String moduleId, b_2 versions);
}
