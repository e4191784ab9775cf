package com.github.jalvovia.download;

public interface DownloadListener<T extends DownloadInfo> {

    /**
     * Called once, when the task is completed, failed (t is the cause) or cancelled.
     */
    void onComplete(T info, Throwable t);

    void onProgress(T info);
}
