/*
 * Static entry point that creates each kind of request builder and holds a shared Gson and a
 * cached thread pool. Loading the class installs a global RxJava error handler. The handler
 * unwraps UndeliverableException and drops I/O and interruption errors. It sends
 * NullPointerException, IllegalArgumentException and IllegalStateException to the current thread's
 * uncaught handler, and logs everything else.
 */
package com.github.jalvovia;

import androidx.annotation.NonNull;

import com.github.jalvovia.download.DownloadClient;
import com.github.jalvovia.download.DownloadRequest;
import com.github.jalvovia.upload.MultipartRequest;
import com.github.jalvovia.upload.UploadRequest;
import com.google.gson.Gson;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Http {

  private static Gson gson;

  /**
   * A cached pool creates threads as needed and reuses them while they are idle.
   */
  final static ExecutorService executor = Executors.newCachedThreadPool();

  public static <T> RequestWithBody<T> newBodyRequest() {
    return new RequestWithBody<>();
  }

  public static <T> RequestWithBody<T> newTypedBodyRequest(Class<T> cls) {
    return new RequestWithBody<>();
  }

  @NonNull
  public static Gson getGson() {
    // Built lazily on the first call unless setGson already set one.
    if (gson == null) {
      gson = new Gson();
    }
    return gson;
  }

  /**
   * Each factory returns a new, unconfigured builder; the typed variants differ only in fixing T
   * from the class argument.
   */
  public static <T> GetRequest<T> newRequest() {
    return new GetRequest<>();
  }

  public static <T> GetRequest<T> newTypedRequest(Class<T> cls) {
    return new GetRequest<>();
  }

  static {

    // This runs once, when Http is first loaded, and passes handleRxError to RxJavaPlugins.setErrorHandler for errors
    // that have no subscriber left.
    io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> handleRxError(e));

  }


  private static void handleRxError(Throwable e) throws Exception {
    // As UndeliverableException is a wrapper, get the cause of it to get the "real" exception
    if (e instanceof UndeliverableException) {
      // With no cause, the wrapper itself is wrapped in a plain Throwable, so none of the type
      // checks below match and it is logged.
      if (e.getCause() == null) {
        e = new Throwable(e);
      } else {
        e = e.getCause();
      }
    }
    // I/O and interruption errors are ignored
    if (e instanceof IOException) {
      return;
    }
    if (e instanceof InterruptedException) {
      return;
    }
    // Programming errors are passed to the thread's uncaught exception handler
    if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
      // Handing these to the current thread's uncaught handler sends them down the same path as a
      // thrown exception instead of swallowing them.
      Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      return;
    }
    if (e instanceof IllegalStateException) {
      Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      return;
    }
    // Any other exception type is logged.
    android.util.Log.w("Http", "Undeliverable exception", e);
  }

  public static DownloadRequest newDownloadRequest() {
    return new DownloadRequest();
  }

  public static <T> RequestBuilder<T> newGenericRequest() {
    return new RequestBuilder<>();
  }

  public static <T> RequestBuilder<T> newTypedGenericRequest(Class<T> cls) {
    return new RequestBuilder<>();
  }

  /**
   * Passing null makes the next getGson call create a fresh default instance.
   */
  public static void setGson(Gson gson) {
    Http.gson = gson;
  }

  public static DownloadClient newDownloadTask() {
    return new DownloadClient();
  }

  public static <T> UploadRequest<T> newUploadRequest() {
    return new UploadRequest<>();
  }

  public static <T> UploadRequest<T> newTypedUploadRequest(Class<T> cls) {
    return new UploadRequest<>();
  }

  public static <T> MultipartRequest<T> newMultipartRequest() {
    return new MultipartRequest<>();
  }

  public static <T> MultipartRequest<T> newTypedMultipartRequest(Class<T> cls) {
    return new MultipartRequest<>();
  }


}
