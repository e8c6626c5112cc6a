// Stand-in for androidx.media's MediaControllerCompat implementation (obfuscated name).
package android.support.v4.media.session;

public final class g_2 {
    private final v_2 session;

    public g_2(v_2 session) {
        this.session = session;
    }

    /** getTransportControls */
    public final k_2 h() {
        return new k_2(session);
    }
}
