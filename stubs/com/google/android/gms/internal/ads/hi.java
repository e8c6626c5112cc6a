// Stand-in for the Mobile Ads SDK's flag registry; every flag keeps its default (off).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class hi {
    public static final di Y3 = new di(false);
    public static final di Z3 = new di(false);
    public static final di ja = new di(false);
    public static final di ka = new di(false);
    public static final di Ba = new di(false);

    /** Loads the flags for the context; there are no server flags here. */
    public static void a(Context context) {
    }
}
