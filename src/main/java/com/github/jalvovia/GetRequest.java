/*
 * Builds a GET through the configured service, either as an Rx subscription or as a wrapped
 * synchronous Call, adding headers only when the config has a non-empty map. Setters return this
 * for chaining and must run before enqueue or execute.
 */
package com.github.jalvovia;

import http.RequestCallback;
import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

public class GetRequest<T> extends BaseRequest<T> {

  /**
   * 异步
   */
  @Override
  public Disposable enqueue(RequestCallback<T> callback) {
    initService(url, config);

    Observable<Response<ResponseBody>> observable;

    // An empty header map takes the plain overload, the same as null.
    if (config.headers != null && !config.headers.isEmpty()) {
      observable = config.service.get(url, config.headers);
    } else {
      observable = config.service.get(url);
    }
    return subscribeRx(observable, callback);
  }

  /**
   * 同步
   */
  @Override
  public CallHandle<T> execute() {
    initService(url, config);

    Call<ResponseBody> call;

    // Same header choice as enqueue, but with the Call-returning service methods.
    if (config.headers != null && !config.headers.isEmpty()) {
      call = config.service.getHeaders(url, config.headers);
    } else {
      call = config.service.getCall(url);
    }

    return wrapCall(call);
  }

  public GetRequest<T> setConfig(@NonNull RequestConfig config) {
    this.config = config;
    return this;
  }

  public GetRequest<T> setConverter(@NonNull Converter<ResponseBody, T> converter) {
    this.converter = converter;
    return this;
  }

  public GetRequest<T> setUrl(@NonNull String url) {
    this.url = url;
    return this;
  }

}
