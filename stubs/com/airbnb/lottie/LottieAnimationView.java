// Stand-in for Lottie's LottieAnimationView: an ImageView that loads its animation JSON from a URL
// (off the main thread) and keeps the play state; it draws no frames.
package com.airbnb.lottie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LottieAnimationView extends ImageView {
    private String composition;
    private boolean animating;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationFromUrl(String url) {
        composition = null;
        new Thread(() -> {
            String json = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    json = out.toString("UTF-8");
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                android.util.Log.w("LOTTIE", "Unable to load composition from " + url, e);
            }
            String loaded = json;
            // Stores the raw JSON text, where Lottie parses it into a composition and renders it.
            new Handler(Looper.getMainLooper()).post(() -> composition = loaded);
        }, "lottie-fetch").start();
    }

    /** playAnimation */
    public void c() {
        // Only sets the flag; unlike Lottie, no frames are drawn or advanced.
        animating = true;
    }

    public boolean isAnimating() {
        return animating;
    }

    public String getComposition() {
        return composition;
    }
}
