// Stand-in for the Mobile Ads SDK AdLoadCallback (e = failed to load, f = loaded ad).
package a6;

public abstract class a_2 {
    public void e(y5.k_2 error) {
    }

    public void f(Object ad) {
    }
}
