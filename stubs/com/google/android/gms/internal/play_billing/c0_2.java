// Stand-in for Play Billing's ImmutableList.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class c0_2 extends ArrayList<Object> {
    /** The iterator of the empty list. */
    public static final z_2 G = new z_2();

    public c0_2(Collection<?> items) {
        super(items);
    }

    /** copyOf(list) */
    public static c0_2 v(List list) {
        return new c0_2(list);
    }
}
