/*
 * Receives the outcome of a Retrofit call: the raw response with its converted success and error
 * bodies, or the failure.
 */
package http;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Callback of an HTTP request: the response with its converted body, or the error that ended it.
 */
public interface RequestCallback<T> {

    void onResponse(Response<ResponseBody> response, T successBody, ResponseBody errorBody);

    void onError(Throwable t);
}
