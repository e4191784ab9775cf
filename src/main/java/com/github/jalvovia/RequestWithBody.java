/*
 * Despite the name, every request it builds goes through the service's delete-named methods. It
 * chooses one of eight by whether headers, query params and a body are set. Both enqueue and
 * execute use the same decision tree, so a change to one branch needs its twin in the other.
 * jsonBody also marks the request so that JSON Content-Type and Accept headers are added at send
 * time.
 */
package com.github.jalvovia;

import http.RequestCallback;
import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

public class RequestWithBody<T> extends BaseRequest<T> {

  private Map<String, Object> params;
  private RequestBody body;

  /**
   * Set only by jsonBody and never cleared, so a later textBody or setBody call keeps the JSON
   * headers.
   */
  private boolean json;


  /**
   * 异步
   */
  @Override
  public Disposable enqueue(RequestCallback<T> callback) {

    // The JSON headers go into a copy, so a config shared with later requests keeps its own map.
    initService(url, config);
    Map<String, String> headers = config.headers;
    if (json) {
      headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
      headers.put("Content-Type", "application/json;charset=utf-8");
      headers.put("Accept", "application/json;");
    }

    Observable<Response<ResponseBody>> observable;

    // Because json adds two entries, a JSON request always lands in this branch; for example,
    // jsonBody plus setParams with no config headers calls deleteObservable.
    if (headers != null && !headers.isEmpty()) {
      if (params != null) {
        if (body != null) {
          observable = config.service.deleteObservable(url, headers, params, body);
        } else {
          observable = config.service.deleteQueryRx(url, headers, params);
        }
      } else if (body != null) {
        observable = config.service.delete(url, headers, body);
      } else {
        observable = config.service.delete(url, headers);
      }
    } else {
      // Here headers are null or empty, so the header-free overloads are used.
      if (params != null) {
        if (body != null) {
          observable = config.service.deleteQueryBodyRx(url, params, body);
        } else {
          observable = config.service.deleteQueryObservable(url, params);
        }
      } else if (body != null) {
        observable = config.service.delete(url, body);
      } else {
        observable = config.service.delete(url);
      }
    }

    return subscribeRx(observable, callback);
  }

  /**
   * 同步
   */
  @Override
  public CallHandle<T> execute() {

    initService(url, config);
    Map<String, String> headers = config.headers;
    // Same header preparation as enqueue, so both paths send identical headers.
    if (json) {
      headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
      headers.put("Content-Type", "application/json;charset=utf-8");
      headers.put("Accept", "application/json;");
    }

    Call<ResponseBody> call;

    // Same eight-way choice as enqueue, mapped to the Call-returning methods; for example, params
    // with no body and no headers use deleteQuery.
    if (headers != null && !headers.isEmpty()) {
      if (params != null) {
        if (body != null) {
          call = config.service.deleteWithBody(url, headers, params, body);
        } else {
          call = config.service.deleteQueryCall(url, headers, params);
        }
      } else if (body != null) {
        call = config.service.deleteHeadersBody(url, headers, body);
      } else {
        call = config.service.deleteHeaders(url, headers);
      }
    } else {
      if (params != null) {
        if (body != null) {
          call = config.service.deleteQueryBody(url, params, body);
        } else {
          call = config.service.deleteQuery(url, params);
        }
      } else if (body != null) {
        call = config.service.deleteBody(url, body);
      } else {
        call = config.service.deleteCall(url);
      }
    }
    return wrapCall(call);
  }

  /**
   * Replaces any body from jsonBody or textBody; whichever setter runs last wins.
   */
  public RequestWithBody<T> setBody(@NonNull RequestBody body) {
    this.body = body;
    return this;
  }

  public RequestWithBody<T> setConfig(@NonNull RequestConfig config) {
    this.config = config;
    return this;
  }

  public RequestWithBody<T> setConverter(@NonNull Converter<ResponseBody, T> converter) {
    this.converter = converter;
    return this;
  }

  public RequestWithBody<T> jsonBody(@NonNull String json) {
    // The body carries its own JSON media type, and the json flag adds the matching request
    // headers as well.
    this.body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
    this.json = true;
    return this;
  }

  /**
   * Setting params, even to an empty map, selects the query variants, since only null is checked.
   */
  public RequestWithBody<T> setParams(@NonNull Map<String, Object> params) {
    this.params = params;
    return this;
  }

  public RequestWithBody<T> textBody(@NonNull String text) {
    this.body = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), text);
    return this;
  }

  public RequestWithBody<T> setUrl(@NonNull String url) {
    this.url = url;
    return this;
  }

}
