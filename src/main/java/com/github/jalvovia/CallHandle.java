/*
 * Holds one Retrofit call plus public outcome fields: a done flag, the converted body, an error
 * and the raw response.
 */
package com.github.jalvovia;

import androidx.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CallHandle<T> {
  private final Call<ResponseBody> call;

  public boolean done;

  @Nullable
  public T body;

  @Nullable
  public Throwable error;

  @Nullable
  public Response<ResponseBody> response;

  public CallHandle(Call<ResponseBody> call) {
    this.call = call;
  }

  /**
   * Does nothing unless the call has started and is not yet cancelled.
   */
  public void cancel() {
    if (call.isExecuted() && !call.isCanceled()) {
      call.cancel();
    }
  }

  public boolean isCanceled() {
    return call.isCanceled();
  }
}
