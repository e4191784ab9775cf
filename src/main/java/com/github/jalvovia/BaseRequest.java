/*
 * Holds the URL, config and converter shared by request types, and builds the Retrofit service
 * they send through. Subclasses call initService first, which fills config.service. They then pass
 * a Retrofit Observable to subscribeRx for asynchronous delivery, or a Call to wrapCall for a
 * blocking result. Retrofit and its OkHttp client are built once per config and cached on it.
 */
package com.github.jalvovia;

import http.RequestCallback;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.github.jalvovia.util.HttpUtils;

abstract class BaseRequest<T> {
    protected String url;
    protected RequestConfig config;
    protected Converter<ResponseBody, T> converter;

    public abstract Disposable enqueue(RequestCallback<T> callback);

    protected Disposable subscribeRx(Observable<Response<ResponseBody>> call, RequestCallback<T> callback) {
        CallObserver<T> callObserver = new CallObserver<>(call, converter, config, callback);
        return callObserver.disposable;
    }

    public abstract CallHandle<T> execute();

    protected CallHandle<T> wrapCall(Call<ResponseBody> call) {
        // SyncCall runs the call inside its constructor, so this blocks until a response or error
        // arrives.
        SyncCall<T> syncCall = new SyncCall<>(call, converter, config);
        return syncCall.result;
    }

    protected void initService(String url, RequestConfig config) {
        String baseUrl = HttpUtils.getBaseUrl(url);
        if (config == null) {
            config = new RequestConfig();
        }
        if (config.retrofit == null) {
            // Zero or negative means 5 seconds: timeout 0 gives 5 s read and connect timeouts,
            // while 12 gives 12 s.
            int timeout = config.timeout <= 0 ? 5 : config.timeout;
            OkHttpClient.Builder builder = HttpUtils.configureClient(config.logging, new OkHttpClient.Builder());
            OkHttpClient client = builder
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            config.retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        config.service = config.retrofit.create(HttpService.class);
        this.config = config;
    }
}
