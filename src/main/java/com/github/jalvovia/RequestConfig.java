/*
 * Mutable request settings: headers, a logging flag, a timeout counted in one-second ticks, the
 * service and Retrofit.
 */
package com.github.jalvovia;

import java.util.Map;

import retrofit2.Retrofit;

public class RequestConfig {
  public Map<String, String> headers;
  public boolean logging;
  public int timeout;
  HttpService service;
  public Retrofit retrofit;

}
