// Stand-in for the Mobile Ads SDK AdRequest.Builder.
package y5;

public class e_2 {
}
