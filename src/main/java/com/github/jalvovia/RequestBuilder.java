/*
 * Builds and sends a POST request: fluent setters store the URL, config, converter, fields and
 * body, then enqueue or execute sends it. Both first run initService and add JSON headers if a
 * JSON body was set. They then choose one of eight HttpService POST methods from three tests:
 * whether headers are non-empty, whether fields are set and whether a body is set. enqueue goes
 * through an Observable and subscribeRx, while execute goes through a Call and wrapCall and blocks
 * until done.
 */
package com.github.jalvovia;

import http.RequestCallback;
import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

public class RequestBuilder<T> extends BaseRequest<T> {
    /**
     * Only one body is kept: whichever of setJsonBody, setTextBody or setBody runs last replaces
     * any earlier body.
     */
    private RequestBody body;

    /**
     * Null means no fields; any non-null map, even an empty one, sends the request down a form or
     * query branch.
     */
    private Map<String, Object> fields;

    /**
     * Set by setJsonBody; it makes enqueue and execute add JSON Content-Type and Accept headers.
     */
    private boolean json;

    public RequestBuilder<T> setUrl(@NonNull String url) {
        this.url = url;
        return this;
    }

    /**
     * initService writes its Retrofit and service back into this config, so builders that share
     * one config reuse one client and its timeouts.
     */
    public RequestBuilder<T> setConfig(@NonNull RequestConfig config) {
        this.config = config;
        return this;
    }

    public RequestBuilder<T> setConverter(@NonNull Converter<ResponseBody, T> converter) {
        this.converter = converter;
        return this;
    }

    public RequestBuilder<T> setJsonBody(@NonNull String bodyJson) {
        // The JSON text is sent as given, with a UTF-8 JSON media type; nothing here checks that
        // it is valid JSON.
        this.body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJson);
        json = true;
        return this;
    }

    public RequestBuilder<T> setFields(@NonNull Map<String, Object> map) {
        this.fields = map;
        return this;
    }

    public RequestBuilder<T> setTextBody(@NonNull String bodyText) {
        this.body = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), bodyText);
        return this;
    }

    public RequestBuilder<T> setBody(@NonNull RequestBody body) {
        this.body = body;
        return this;
    }

    @Override
    public Disposable enqueue(RequestCallback<T> callback) {
        // initService may replace a null config with a new one, so config is read only after this
        // call.
        initService(url, config);
        // The JSON headers go into a copy, so a config shared with later requests keeps its own map.
        Map<String, String> headers = config.headers;
        if (json) {
            headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
            headers.put("Content-Type", "application/json;charset=utf-8");
            headers.put("Accept", "application/json;");
        }

        Observable<Response<ResponseBody>> res;
        // Example: a JSON body with no config headers and no fields gives a map of two entries,
        // which selects postHeadersBodyRx.
        if (headers != null && !headers.isEmpty()) {
            // When both fields and a body are set, the fields travel as query parameters; fields
            // alone are form-encoded.
            if (fields != null) {
                if (body != null) {
                    res = config.service.postFormBodyRx(url, headers, fields, body);
                } else {
                    res = config.service.postObservable(url, headers, fields);
                }
            } else {
                if (body != null) {
                    res = config.service.postHeadersBodyRx(url, headers, body);
                } else {
                    res = config.service.postHeadersRx(url, headers);
                }
            }

        } else {
            if (fields != null) {
                if (body != null) {
                    res = config.service.postFormBodyObservable(url, fields, body);
                } else {
                    res = config.service.postFormRx(url, fields);
                }
            } else {
                if (body != null) {
                    res = config.service.postBodyRx(url, body);
                } else {
                    res = config.service.postRx(url);
                }
            }
        }

        return subscribeRx(res, callback);
    }

    @Override
    public CallHandle<T> execute() {
        initService(url, config);

        Map<String, String> headers = config.headers;
        if (json) {
            headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
            headers.put("Content-Type", "application/json;charset=utf-8");
            headers.put("Accept", "application/json;");
        }

        Call<ResponseBody> call;
        // Same decision table as enqueue, but each branch calls the Call twin, for example
        // postWithBody for postFormBodyRx and postFormWithHeaders for postObservable.
        if (headers != null && !headers.isEmpty()) {
            if (fields != null) {
                if (body != null) {
                    call = config.service.postWithBody(url, headers, fields, body);
                } else {
                    call = config.service.postFormWithHeaders(url, headers, fields);
                }
            } else {
                if (body != null) {
                    call = config.service.postHeadersBody(url, headers, body);
                } else {
                    call = config.service.postHeaders(url, headers);
                }
            }

        } else {
            if (fields != null) {
                if (body != null) {
                    call = config.service.postFormBody(url, fields, body);
                } else {
                    call = config.service.postForm(url, fields);
                }
            } else {
                if (body != null) {
                    call = config.service.postBody(url, body);
                } else {
                    call = config.service.post(url);
                }
            }
        }

        // Returns only after SyncCall has run the call and recorded the response, the converted
        // body or the error.
        return wrapCall(call);
    }
}
