// Stand-in for the Mobile Ads SDK's outlined string helpers (R8-merged).
package com.google.android.gms.internal.ads;

import android.util.Log;
import android.widget.TextView;

public final class af1 {
    /** The text of a field. */
    public static String g(TextView view) {
        return String.valueOf(view.getText());
    }

    public static String j(String a, String b) {
        return a + b;
    }

    public static String k(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder l(String a, int b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** Logs message + value under tag. */
    public static void r(String message, int value, String tag) {
        Log.d(tag, message + value);
    }
}
