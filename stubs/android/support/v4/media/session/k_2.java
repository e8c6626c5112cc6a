// Stand-in for androidx.media's MediaControllerCompat.TransportControls (obfuscated name): hands play/pause to the session's callback.
package android.support.v4.media.session;

public final class k_2 {
    private final v_2 session;

    public k_2(v_2 session) {
        this.session = session;
    }

    /** pause */
    public final void a() {
        if (session.active && session.callback != null) {
            session.callback.onPause();
        }
    }

    /** play */
    public final void b() {
        if (session.active && session.callback != null) {
            session.callback.onPlay();
        }
    }
}
