// Stand-in for the Mobile Ads SDK LoadAdError; noFill reports the only answer this stand-in gives.
package y5;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class k_2 {
    /** The error message. */
    public final String H;

    public k_2(String message) {
        this.H = message;
    }

    /** Posts a "no fill" error to the main thread, as the SDK answers a request asynchronously. */
    public static void noFill(Consumer<k_2> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new k_2("No fill.")));
    }
}
