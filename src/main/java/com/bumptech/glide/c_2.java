package com.bumptech.glide;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import app.data.LoadCallback;

/**
 * File download over PRDownloader (set up in MyApplication): fetches a URL into a directory and
 * reports to the callback on the main thread: onStarted, onProgress (percent, when the size is
 * known), onLoaded when the file is complete, onMessage with the reason when it failed.
 */
public final class c_2 {

    private c_2() {
    }

    public static void p(String url, String dirPath, String fileName, LoadCallback callback) {
        PRDownloader.download(url, dirPath, fileName).build()
                .setOnStartOrResumeListener(callback::onStarted)
                .setOnProgressListener(progress -> {
                    if (progress.totalBytes > 0) {
                        callback.onProgress((int) (progress.currentBytes * 100 / progress.totalBytes));
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        callback.onLoaded();
                    }

                    @Override
                    public void onError(Error error) {
                        callback.onMessage(error.isServerError() ? "HTTP " + error.getResponseCode() : error.getConnectionException());
                    }
                });
    }
}
