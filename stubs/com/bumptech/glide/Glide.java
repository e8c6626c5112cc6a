// Stand-in for Glide's entry point (also reached by its obfuscated name b_2): request managers per context.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    /** getRetriever(context) */
    public static Retriever b(Context context) {
        return new Retriever();
    }

    /** Stand-in for Glide's RequestManagerRetriever (unnamed in the app). */
    public static final class Retriever {
        /** get(Context) */
        public RequestManager b(Context context) {
            return new RequestManager(context);
        }

        /** get(Activity) */
        public RequestManager c(Context activity) {
            return new RequestManager(activity);
        }
    }
}
