package com.sylania.server;

import com.sylania.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts an answer into success, the server's refusal (its message) and a device error (a string
 * resource id).
 */
public abstract class ApiCallback<T extends CommonResponse> implements Callback<T> {

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    T body = response.body();
    if (body != null && body.getStatus() == 1) {
      onSuccess(body);
    } else {
      onServerError(body != null ? body.getMessage() : response.message());
    }
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    onDeviceError(R.string.no_connection);
  }

  protected abstract void onSuccess(T response);

  protected abstract void onServerError(String message);

  protected abstract void onDeviceError(int message);
}
