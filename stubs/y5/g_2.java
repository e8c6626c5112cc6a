// Stand-in for the Mobile Ads SDK AdSize (width and height in dp).
package y5;

public final class g_2 {
    /** The invalid size, 0 x 0. */
    public static final g_2 k = new g_2(0, 0);
    public final int a;
    public final int b;
    /** Set for adaptive banner sizes. */
    public boolean d;

    public g_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
