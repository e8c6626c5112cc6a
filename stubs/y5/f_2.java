// Stand-in for the Mobile Ads SDK AdRequest.
package y5;

public class f_2 {
    public f_2(e_2 builder) {
    }
}
