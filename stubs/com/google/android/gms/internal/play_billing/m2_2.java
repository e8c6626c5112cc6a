// Stand-in for Play Billing's subscription replacement params list message.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.List;

public final class m2_2 {
    public final List<Object> params = new ArrayList<>();

    public static k3_2 p() {
        return new k3_2(new m2_2());
    }

    public static void q(m2_2 m, Iterable values) {
        for (Object v : values) m.params.add(v);
    }

    /** toByteArray(): one line per entry. */
    public byte[] b() {
        StringBuilder sb = new StringBuilder();
        for (Object p : params) sb.append(p).append('\n');
        return sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
