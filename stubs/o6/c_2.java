// Stand-in for the Mobile Ads SDK NativeAd.
package o6;

public abstract class c_2 {
    public void destroy() {
    }
}
