// Stand-in for PRDownloader's entry point: download(url, dir, file).build() gives the request to start.
package com.downloader;

import com.downloader.request.DownloadRequest;

public final class PRDownloader {
    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }
}
