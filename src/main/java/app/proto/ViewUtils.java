package app.proto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

/** Small view helpers shared by the screens and their click listeners. */
public final class ViewUtils {
    /** How long a tapped view stays disabled, so a double tap acts once. */
    public static final long CLICK_GUARD_MS = 1000;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Disables the tapped view for CLICK_GUARD_MS so a second tap does not repeat the action. */
    public static void handleClick(View view) {
        if (view == null) return;
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), CLICK_GUARD_MS);
    }

    /** Keeps the screen on while text is read aloud, and lets it sleep again afterwards. */
    public static void setSpeaking(Activity activity, boolean speaking) {
        if (speaking) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Underlines a link-like label such as the support e-mail address. */
    public static void underlineText(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }

    public static void debug(String tag, String format, Object arg) {
        if (Log.isLoggable("TRuntime." + tag, Log.DEBUG)) Log.d("TRuntime." + tag, String.format(format, arg));
    }
}
