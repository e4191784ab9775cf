package com.github.jalvovia.download;

public class DownloadClient {

    public DownloadTask<DownloadInfo> setUrlAndPath(String url, String path) {
        return new DownloadTask<>(new DownloadInfo(url, path));
    }
}
