/*
 * Declares the Retrofit endpoints that requests go through; BaseRequest.initService turns it into
 * config.service with Retrofit.create. Every method takes its full target via @Url, so the
 * Retrofit base URL acts only as a fallback. Observable variants feed the asynchronous enqueue
 * path and Call variants feed the blocking execute path. Each combination of headers, query, form
 * fields and body has its own method, and callers pick one by which parts they hold.
 */
package com.github.jalvovia;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpService {
    /**
     * Plain GET that wraps the raw response in an Observable; the body is left unconverted for the
     * caller's Converter.
     */
    @GET
    Observable<Response<ResponseBody>> get(@Url String url);

    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Call variants send nothing until executed or enqueued, and Call.execute runs on the caller's
     * thread.
     */
    @GET
    Call<ResponseBody> getCall(@Url String url);

    @GET
    Call<ResponseBody> getHeaders(@Url String url, @HeaderMap Map<String, String> headers);

    // delete
    @DELETE
    Observable<Response<ResponseBody>> delete(@Url String url);

    @DELETE
    Observable<Response<ResponseBody>> delete(@Url String url, @HeaderMap Map<String, String> headers);

    @HTTP(method = "DELETE", hasBody = true)
    Observable<Response<ResponseBody>> delete(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @HTTP(method = "DELETE", hasBody = true)
    Observable<Response<ResponseBody>> delete(@Url String url, @Body RequestBody body);

    @DELETE
    Call<ResponseBody> deleteCall(@Url String url);

    @DELETE
    Call<ResponseBody> deleteHeaders(@Url String url, @HeaderMap Map<String, String> headers);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteHeadersBody(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteBody(@Url String url, @Body RequestBody body);

    /**
     * Query map entries are appended to the URL as parameters, and the body is sent separately, so
     * one request carries both.
     */
    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteWithBody(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query, @Body RequestBody body);

    /**
     * Observable DELETE with headers and query parameters but no body.
     */
    @DELETE
    Observable<Response<ResponseBody>> deleteQueryRx(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);

    @HTTP(method = "DELETE", hasBody = true)
    Observable<Response<ResponseBody>> deleteQueryBodyRx(@Url String url, @QueryMap Map<String, Object> query, @Body RequestBody body);

    @HTTP(method = "DELETE", hasBody = true)
    Observable<Response<ResponseBody>> deleteObservable(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query, @Body RequestBody body);

    // post
    @POST
    Observable<Response<ResponseBody>> postRx(@Url String url);

    @POST
    Observable<Response<ResponseBody>> postHeadersRx(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Observable<Response<ResponseBody>> postBodyRx(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<ResponseBody>> postHeadersBodyRx(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Form-encoded: each fields entry becomes a name=value pair in the request body.
     * RequestBuilder picks the form methods only when its fields map is non-null.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> postFormRx(@Url String url, @FieldMap Map<String, Object> fields);

    /**
     * With a body the fields go as query parameters, as form encoding can't carry a body.
     */
    @POST
    Observable<Response<ResponseBody>> postFormBodyRx(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> fields,
                                          @Body RequestBody body);

    /**
     * Used by RequestBuilder.enqueue when headers are non-empty, fields are set and there is no
     * body; postFormWithHeaders is its Call twin.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> postObservable(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> fields);

    /**
     * Same as postFormBodyRx but without headers, so the fields become query parameters beside the
     * body; postFormBody is its Call twin.
     */
    @POST
    Observable<Response<ResponseBody>> postFormBodyObservable(@Url String url, @QueryMap Map<String, Object> fields, @Body RequestBody body);

    /**
     * Call variants mirror the Observable POST methods above one for one, so RequestBuilder.execute and
     * enqueue can make the same choice.
     */
    @POST
    Call<ResponseBody> post(@Url String url);

    /**
     * RequestBuilder passes a header map here only when it is non-empty, for example just the two
     * JSON headers it adds for a JSON body.
     */
    @POST
    Call<ResponseBody> postHeaders(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<ResponseBody> postBody(@Url String url, @Body RequestBody body);

    @POST
    Call<ResponseBody> postHeadersBody(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postForm(@Url String url, @FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFormWithHeaders(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> fields);

    /**
     * Call twin of postFormBodyRx: because a body is present, the fields are sent as query
     * parameters rather than as a form.
     */
    @POST
    Call<ResponseBody> postWithBody(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> fields,
                                   @Body RequestBody body);

    @POST
    Call<ResponseBody> postFormBody(@Url String url, @QueryMap Map<String, Object> fields, @Body RequestBody body);

    /**
     * DELETE variants keyed by a query map, with or without headers or a body, in both Observable
     * and Call forms.
     */
    @DELETE
    Observable<Response<ResponseBody>> deleteQueryObservable(@Url String url, @QueryMap Map<String, Object> query);

    @DELETE
    Call<ResponseBody> deleteQuery(@Url String url, @QueryMap Map<String, Object> query);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteQueryBody(@Url String url, @QueryMap Map<String, Object> query, @Body RequestBody body);

    @DELETE
    Call<ResponseBody> deleteQueryCall(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);
}
