/*
 * Subscribes to a response observable on the schedulers from RxSchedulers, converts a successful
 * body and reports it, or the error, to an optional callback. When a timeout is set, a task
 * ticking once a second on the main looper counts toward it. If the request has not finished by
 * then, the task disposes the subscription and reports a TimeoutException. Each response, error or
 * completion clears the timeout first. The shared disposable field is what tells the ticking task
 * whether the request is still running.
 */
package com.github.jalvovia;

import http.RequestCallback;
import android.os.Handler;
import android.os.Looper;

import com.github.jalvovia.util.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

class CallObserver<T> {

  private final RequestConfig config;
  private final RequestCallback<T> callback;
  private Handler handler;

  Disposable disposable;



  CallObserver(Observable<Response<ResponseBody>> observable, Converter<ResponseBody, T> converter,
      RequestConfig config, RequestCallback<T> callback) {
    this.config = config;
    this.callback = callback;

    Runnable timeoutTask = new TimeoutTask();

    // A timeout of zero or less posts no task and leaves handler null.
    if (config.timeout > 0) {
      handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(timeoutTask, 1_000L);
    }

    disposable = observable.compose(RxSchedulers.applySchedulers())
        .subscribe(
            response -> onResponse(timeoutTask, callback, converter, response),
            error -> onError(timeoutTask, callback, error),
            () -> onComplete(timeoutTask)
        );
  }

  /**
   * Nulling disposable makes a task that is already running stop ticking, and removing the
   * callback cancels the pending tick.
   */
  private void clearTimeout(Runnable timeoutTask) {
    disposable = null;
    if (handler != null) {
      handler.removeCallbacks(timeoutTask);
    }
  }

  private void onResponse(Runnable timeoutTask, RequestCallback<T> callback,
      Converter<ResponseBody, T> converter, Response<ResponseBody> response) throws Exception {
    clearTimeout(timeoutTask);
    if(callback != null) {
      T data = null;
      // data stays null unless response.isSuccessful() is true and a body is present. The callback still
      // receives the response in that case.
      if(response.isSuccessful()) {
        ResponseBody body = response.body();
        if(body != null) {
          // Without a converter, the raw ResponseBody is cast to T unchecked.
          if(converter == null) {
            data = (T) body;
          } else {
            data = converter.convert(body);
          }
        }
      }
      callback.onResponse(response, data, response.errorBody());
    }
  }

  private void onError(Runnable timeoutTask, RequestCallback<T> callback, Throwable throwable)
      throws Exception {
    clearTimeout(timeoutTask);
    if(callback != null) {
      callback.onError(throwable);
    }
  }


  private void onComplete(Runnable timeoutTask) throws Exception {
    clearTimeout(timeoutTask);
  }


  /**
   * Ticks once a second; after config.timeout ticks it disposes the request and reports a timeout.
   */
  private class TimeoutTask implements Runnable {

    private int elapsed;

    @Override
    public void run() {
      // With timeout 3, ticks one and two repost; the third makes elapsed 3 and fires, about three
      // seconds after the start.
      if (disposable != null && ++elapsed < config.timeout) {
        handler.postDelayed(this, 1_000L);
      } else {
        if (disposable != null && !disposable.isDisposed()) {
          disposable.dispose();
        }
        disposable = null;
        if (callback != null) {
          callback.onError(new TimeoutException("Http request timeout!"));
        }
      }
    }
  }

}
