// Stand-in for the Mobile Ads SDK VideoOptions parcel.
package app.ads.binder;

public final class x2_2 {
    public x2_2(y5.t_2 videoOptions) {
    }
}
