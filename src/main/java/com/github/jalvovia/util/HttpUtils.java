package com.github.jalvovia.util;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class HttpUtils {

    /**
     * Scheme, host and port of the URL, ending with "/", as Retrofit's base URL.
     */
    public static String getBaseUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        return httpUrl.scheme() + "://" + httpUrl.host() + ":" + httpUrl.port() + "/";
    }

    /**
     * Logs each request line and its answer's status when logging is on.
     */
    public static OkHttpClient.Builder configureClient(boolean logging, OkHttpClient.Builder builder) {
        if (logging) {
            builder.addInterceptor(chain -> {
                okhttp3.Response response = chain.proceed(chain.request());
                System.out.println(chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        return builder;
    }
}
