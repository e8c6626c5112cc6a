// Stand-in for Play Billing's BillingHelper: logging and reading the service's response bundles.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.billing.BillingResponseCode;
import app.billing.BillingResult;

public final class o1_2 {
    /** Threads in the client's executor. */
    public static final int a = Runtime.getRuntime().availableProcessors();

    public static void e(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void g(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    /** Adds the library version and session id to a request's extra params. */
    public static void b(Bundle bundle, String versionName, long sessionId) {
        bundle.putString("playBillingLibraryVersion", versionName);
        bundle.putLong("billingClientSessionId", sessionId);
    }

    /** The response code of a service answer; a missing bundle is an error (6). */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    public static String d(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    /** The result a purchase flow's result intent carries. */
    public static BillingResult c(Intent intent, String tag) {
        if (intent == null) {
            f(tag, "Got null intent!");
            return BillingResponseCode.create(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        return BillingResponseCode.create(a(extras, tag), d(extras, tag));
    }
}
