package com.sylania.server;

import android.widget.Toast;

import com.sylania.app.SylaNiaApp;

/**
 * An ApiCallback whose failures show their message in a toast.
 */
public abstract class ToastCallback<T extends CommonResponse> extends ApiCallback<T> {

  @Override
  protected void onServerError(String message) {
    Toast.makeText(SylaNiaApp.getInstance(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onDeviceError(int message) {
    Toast.makeText(SylaNiaApp.getInstance(), message, Toast.LENGTH_SHORT).show();
  }
}
