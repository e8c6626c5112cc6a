// Stand-in for the Mobile Ads SDK's activity launcher.
package i6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;

public final class o0_2 {
    /** Starts the activity of an intent. */
    public static void p(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens a URI; 5 means opened. */
    public static int B(Context context, Uri uri) {
        p(context, new Intent(Intent.ACTION_VIEW, uri));
        return 5;
    }

    /** Marks the intent as coming from this app, for the browser. */
    public static void D(Context context, Intent intent) {
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
    }
}
