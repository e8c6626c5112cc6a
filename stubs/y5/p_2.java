// Stand-in for the Mobile Ads SDK RequestConfiguration (a, b = child-directed and under-age tags; -1 = unset).
package y5;

public final class p_2 {
    public int a = -1;
    public int b = -1;
}
