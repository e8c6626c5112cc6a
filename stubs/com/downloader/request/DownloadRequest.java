// Stand-in for PRDownloader's DownloadRequest and its builder: fetches the URL over HTTP into
// dirPath/fileName (through a .temp file) and reports start, progress, completion or error on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener startListener;
    private OnProgressListener progressListener;

    DownloadRequest(Builder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download on the downloader's threads and returns its id. */
    public int start(OnDownloadListener listener) {
        return q4.b_2.submit(() -> run(listener));
    }

    private void run(OnDownloadListener listener) {
        if (startListener != null) main.post(startListener::onStartOrResume);
        q4.a_2 settings = q4.a_2.f;
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = settings.d.connect(url, settings);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                String message = connection.getResponseMessage();
                main.post(() -> listener.onError(new Error(true, code, message)));
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = new File(dirPath);
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dirPath);
            long received = 0;
            // Writes the .temp file from the start with no Range request, where PRDownloader can
            // resume a partial download from it.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    received += n;
                    if (progressListener != null) {
                        Progress progress = new Progress(received, total);
                        main.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
            File target = new File(dirPath, fileName);
            if (target.exists() && !target.delete() || !temp.renameTo(target)) throw new IOException("Cannot write " + target);
            main.post(listener::onDownloadComplete);
        } catch (Exception e) {
            temp.delete();
            String message = String.valueOf(e);
            main.post(() -> listener.onError(new Error(false, 0, message)));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public static class Builder {
        final String url;
        final String dirPath;
        final String fileName;

        public Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
