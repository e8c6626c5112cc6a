// Stand-in for Glide's RequestBuilder (also reached by its obfuscated name m_2): loads a URL, file,
// path or resource id off the main thread and puts the bitmap into an ImageView or a target on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder extends g4.e_2 {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);
    /** The request each view waits for, so a recycled view never gets an older image. */
    private static final Map<Object, RequestBuilder> PENDING = new WeakHashMap<>();
    private final Context context;
    private Object model;

    RequestBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    @Override
    public RequestBuilder j(int resourceId) {
        super.j(resourceId);
        return this;
    }

    @Override
    public RequestBuilder e() {
        super.e();
        return this;
    }

    @Override
    public RequestBuilder t(g4.e_2 options) {
        super.t(options);
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) view.setImageResource(placeholderId);
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        start(view, bitmap -> view.setImageBitmap(bitmap));
    }

    /** into(target, options) */
    public void x(h4.c_2 target, RequestBuilder options) {
        // The options argument is ignored, unlike Glide, which applies them to this request.
        start(target, target::j);
    }

    private void start(Object owner, java.util.function.Consumer<Bitmap> deliver) {
        synchronized (PENDING) {
            PENDING.put(owner, this);
        }
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode();
            main.post(() -> {
                synchronized (PENDING) {
                    if (PENDING.get(owner) != this) return;
                    PENDING.remove(owner);
                }
                // A failed load delivers nothing, unlike Glide, which calls the target's
                // load-failed callback.
                if (bitmap != null) deliver.accept(bitmap);
            });
        });
    }

    /**
     * Decodes at full size with no memory or disk cache, where Glide downsamples to the target
     * size and caches results.
     */
    private Bitmap decode() {
        try {
            if (model instanceof Integer) return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
            if (model instanceof File) return BitmapFactory.decodeFile(((File) model).getPath());
            String source = String.valueOf(model);
            if (source.startsWith("http://") || source.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            }
            if (source.startsWith("content:") || source.startsWith("android.resource:")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            return BitmapFactory.decodeFile(source.startsWith("file://") ? Uri.parse(source).getPath() : source);
        } catch (Exception e) {
            Log.w("Glide", "Load failed for " + model, e);
            return null;
        }
    }
}
