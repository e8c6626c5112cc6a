// Stand-in for Glide's RequestManager: starts drawable or bitmap requests for a context.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(context).load(model);
    }

    /** asBitmap() */
    public RequestBuilder k() {
        return new RequestBuilder(context);
    }
}
