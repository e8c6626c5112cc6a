// Stand-in for Glide's Engine as the memory cache's removal listener: e recycles a removed resource.
package t3;

public class q_2 {
    public final Recycler e = new Recycler();

    public static final class Recycler {
        public void a(e0_2 resource, boolean forceNextFrame) {
            resource.c();
        }
    }
}
