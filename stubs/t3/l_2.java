// Stand-in for the Mobile Ads SDK VideoOptions.Builder.
package t3;

public final class l_2 {
}
