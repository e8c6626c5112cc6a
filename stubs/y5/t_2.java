// Stand-in for the Mobile Ads SDK VideoOptions.
package y5;

public final class t_2 {
    public t_2(t3.l_2 builder) {
    }
}
