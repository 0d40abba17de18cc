/*
 * Builds one Retrofit ApiService and rebuilds it whenever the stored end point changes. get reads
 * the setting on every call, so a changed address takes effect on the next request without a
 * restart. Calls made earlier stay bound to the old service.
 */
package com.sylania.server;

import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sylania.BuildConfig;
import com.sylania.app.SylaNiaApp;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client to the school's server at BuildConfig.API_END_POINT, or at the address the
 * "api_end_point" setting holds. Callbacks arrive on the main thread.
 */
public final class ApiClient {

  private static ApiService service;
  private static String serviceUrl;

  private ApiClient() {
  }

  /**
   * synchronized so that two threads cannot each build a service and race on the two static
   * fields.
   */
  public static synchronized ApiService get() {
    String url = PreferenceManager.getDefaultSharedPreferences(SylaNiaApp.getInstance())
        .getString("api_end_point", BuildConfig.API_END_POINT);
    if (service == null || !url.equals(serviceUrl)) {
      // Every Retrofit callback is posted to the main looper, so ApiCallback subclasses run on the
      // UI thread.
      final Handler mainHandler = new Handler(Looper.getMainLooper());
      service = new Retrofit.Builder()
          .baseUrl(url)
          .callbackExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
              mainHandler.post(command);
            }
          })
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create(ApiService.class);
      serviceUrl = url;
    }
    return service;
  }
}
