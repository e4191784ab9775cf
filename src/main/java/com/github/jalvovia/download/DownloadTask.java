package com.github.jalvovia.download;

import android.os.Handler;
import android.os.Looper;

import com.github.jalvovia.TaskInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads info.url to info.path on a worker thread; the listener is called on the main thread.
 */
public class DownloadTask<T extends DownloadInfo> {
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final T info;
    private DownloadListener<T> listener;
    private volatile Call call;

    DownloadTask(T info) {
        this.info = info;
    }

    public DownloadTask<T> setListener(DownloadListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public DownloadTask<T> start() {
        info.state = TaskInfo.State.START;
        new Thread(this::run).start();
        return this;
    }

    public void cancel() {
        info.state = TaskInfo.State.CANCEL;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void run() {
        Throwable error = null;
        try {
            call = client.newCall(new Request.Builder().url(info.url).build());
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("http status = " + response.code());
                }
                info.contentLength = body.contentLength();
                info.state = TaskInfo.State.RUNNING;
                File file = new File(info.path);
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while (info.state != TaskInfo.State.CANCEL && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        info.completionLength += n;
                        handler.post(() -> { if (listener != null) listener.onProgress(info); });
                    }
                }
            }
        } catch (Throwable t) {
            error = t;
        }
        if (info.state != TaskInfo.State.CANCEL) {
            info.state = error == null ? TaskInfo.State.COMPLETED : TaskInfo.State.ERROR;
        }
        Throwable t = error;
        handler.post(() -> { if (listener != null) listener.onComplete(info, t); });
    }
}
