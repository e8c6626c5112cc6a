// Stand-in for Google's phenotype config reader (obfuscated name): key/value rows from a content provider URI.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class u3_2 {
    /** key and value columns */
    public static final String[] i = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public u3_2(ContentResolver resolver, Uri uri) {
        this.a = resolver;
        this.b = uri;
    }
}
