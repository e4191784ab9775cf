package com.github.jalvovia.download;

import com.github.jalvovia.TaskInfo;

public class DownloadInfo extends TaskInfo {
    public final String url;
    public final String path;
    volatile long contentLength = -1;
    volatile long completionLength;

    public DownloadInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }

    /**
     * Size announced by the server, -1 while unknown.
     */
    public long contentLength() {
        return contentLength;
    }

    public long completionLength() {
        return completionLength;
    }
}
