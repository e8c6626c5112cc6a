package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.LoadCallback;

/**
 * File downloader: fetches a URL over HTTP into a directory on a background thread and reports
 * to the callback on the main thread: onStarted, onProgress (percent, when the size is known),
 * onLoaded when the file is complete, onMessage with the reason when it failed (a partial file
 * is removed).
 */
public final class c_2 {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private c_2() {
    }

    public static void p(String url, String dirPath, String fileName, LoadCallback callback) {
        EXECUTOR.execute(() -> download(url, new File(dirPath, fileName), callback));
    }

    private static void download(String url, File file, LoadCallback callback) {
        MAIN.post(callback::onStarted);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new java.io.IOException("HTTP " + status);
            }
            long total = connection.getContentLengthLong();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            MAIN.post(() -> callback.onProgress(percent));
                        }
                    }
                }
            }
            MAIN.post(callback::onLoaded);
        } catch (Exception e) {
            file.delete();
            String message = String.valueOf(e.getMessage());
            MAIN.post(() -> callback.onMessage(message));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
