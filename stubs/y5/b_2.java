// Stand-in for the Mobile Ads SDK AdListener (b = failed to load, d = loaded; the others are no-ops).
package y5;

public abstract class b_2 {
    public void a() {
    }

    public void b(k_2 error) {
    }

    public void c() {
    }

    public void d() {
    }

    public void g() {
    }

    public void i() {
    }

    public void q() {
    }
}
