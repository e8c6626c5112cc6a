// Stand-in for the Mobile Ads SDK's flag reader (d = instance, c.a(flag) = value): flags keep their defaults.
package f6;

import com.google.android.gms.internal.ads.di;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final q_2 c = this;

    public Object a(di flag) {
        return flag.a;
    }
}
