// Stand-in for Google Analytics for Firebase's screen tracker (obfuscated name): the current screen state.
package q7;

public final class q4_2 {
    public final Object G;
    public n4_2 K;
    public n4_2 current;

    public q4_2(p3_2 host) {
        this.G = host;
    }

    /** Makes the state current. */
    public void x(n4_2 state, boolean force, long timestamp) {
        current = state;
    }
}
