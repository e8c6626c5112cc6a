// Stand-in for the Mobile Ads SDK's query-info generator: without an ad service there is no query info to give.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.AdSlotType;
import query.QueryResultCallback;

public final class nr {
    public nr(Context context, AdSlotType slotType, Object requestDetails, Object extras, int unused) {
    }

    /** Generates the query info and reports it to the callback on the main thread. */
    public void q(QueryResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("Internal Error."));
    }
}
