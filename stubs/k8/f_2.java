// Stand-in for the Mobile Ads SDK AdManagerAdRequest.Builder.
package k8;

public final class f_2 extends y5.e_2 {
}
