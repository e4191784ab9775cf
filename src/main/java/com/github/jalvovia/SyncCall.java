package com.github.jalvovia;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Runs the call in its constructor and leaves the outcome in result: response, converted body, or
 * the conversion or call error.
 */
class SyncCall<T> {
    final CallHandle<T> result;
    private volatile boolean finished;

    SyncCall(Call<ResponseBody> call, Converter<ResponseBody, T> converter, RequestConfig config) {
        result = new CallHandle<>(call);
        // The watchdog has to start before call.execute(), which blocks until a response arrives.
        if (config.timeout > 0) {
            Http.executor.execute(() -> cancelAfterTimeout(config, call));
        }

        try {
            Response<ResponseBody> resp = call.execute();
            finished = true;
            result.response = resp;
            if (resp.isSuccessful()) {
                try {
                    ResponseBody responseBody = resp.body();
                    if (responseBody != null) {
                        if (converter != null) {
                            result.body = converter.convert(responseBody);
                        } else {
                            // With no converter the raw body is cast, so T must then be
                            // ResponseBody.
                            result.body = (T) responseBody;
                        }
                    }
                } catch (Throwable e) {
                    result.error = e;
                }
            }
        } catch (Exception e) {
            result.error = e;
        }
    }

    // Cancels the call once the configured number of seconds has passed without a response
    private void cancelAfterTimeout(RequestConfig config, Call<ResponseBody> call) {
        int seconds = 0;
        // Checks once per second. For example, timeout 3 gives three one-second sleeps, then the
        // call is cancelled after about 3 s unless it has already finished.
        while (seconds++ < config.timeout) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // ignore
            }
            if (finished) {
                return;
            }
        }
        result.done = true;
        call.cancel();
    }
}
