// Stand-in for the Mobile Ads SDK's ad web view client (g.K = click tracking on; a = opens a click URL).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class wt implements zt {
    public final wt g = this;
    public boolean K;

    public void a(String url, Object params, int source) {
        Log.d("Ads", "click " + url + " source " + source);
    }
}
