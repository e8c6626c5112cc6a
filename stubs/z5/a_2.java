// Stand-in for the Mobile Ads SDK AdManagerAdRequest.
package z5;

public final class a_2 extends y5.f_2 {
    public a_2(k8.f_2 builder) {
        super(builder);
    }
}
