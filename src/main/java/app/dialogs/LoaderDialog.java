/*
 * Builds a full-screen dialog in code that cannot be cancelled. After a fixed delay on the main
 * thread, it closes the dialog and calls the listener. Each call to show replaces the dialog
 * field, which other code, such as the content callbacks, reads to dismiss the dialog itself.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A short full-screen loader shown over a content screen while it opens: picture, title and
 * subtitle. After SHOW_MS it closes and the listener takes over (interstitial, then the content).
 */
public final class LoaderDialog {
    /**
     * Delay in milliseconds between showing the dialog and calling the listener.
     */
    public static final long SHOW_MS = 2000;
    public Dialog dialog;

    public void show(Activity activity, String title, String subtitle, int imageRes, AdEventListener listener) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(activity);
        image.setImageResource(imageRes);
        root.addView(image);
        TextView titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(22);
        app.font.FontApplier.applyText(titleView, title);
        root.addView(titleView);
        TextView subtitleView = new TextView(activity);
        subtitleView.setGravity(Gravity.CENTER);
        app.font.FontApplier.applyText(subtitleView, subtitle);
        // A null or empty subtitle hides its view, so the title stands alone in the center.
        subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        root.addView(subtitleView);
        dialog.setContentView(root);
        // The back key cannot close it; only the delayed task or another caller's dismiss can.
        dialog.setCancelable(false);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // If the activity is finishing, the delayed task skips both steps, so the listener is
            // never called.
            if (activity.isFinishing()) return;
            dialog.dismiss();
            listener.showInterstitialThenNav();
        }, SHOW_MS);
    }
}
