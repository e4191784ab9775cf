package com.github.jalvovia.download;

/**
 * A download, started like the tasks of DownloadClient.
 */
public class DownloadRequest extends DownloadClient {
}
