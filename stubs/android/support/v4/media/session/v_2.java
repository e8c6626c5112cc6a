// Stand-in for androidx.media's MediaSessionCompat implementation (obfuscated name): active flag, flags and the callback.
package android.support.v4.media.session;

import android.media.session.MediaSession;

public final class v_2 {
    public boolean active;
    public int flags;
    public MediaSession.Callback callback;

    /** setActive(true) */
    public final void d() {
        active = true;
    }

    /** setFlags */
    public final void a(int flags) {
        this.flags = flags;
    }
}
