// Stand-in for the Mobile Ads SDK FullScreenContentCallback (d = dismissed, e = failed to show, f = shown).
package h7;

public abstract class g_2 {
    public void d() {
    }

    public void e(com.google.android.gms.internal.ads.qv0 error) {
    }

    public void f() {
    }
}
