// Stand-in for Google Analytics for Firebase's context holder.
package measurement;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
