/*
 * Fetches the home notices and reports the outcome to the caller's callbacks. enqueue returns at
 * once, and the result arrives later on the main thread. A status-1 answer goes to
 * onHomeNoticesLoaded, a refusal's message goes to the server-error method, and the no-connection
 * string id goes to the device-error method.
 */
package com.sylania.teacher.manager.common;

import com.sylania.server.ApiCallback;
import com.sylania.server.ApiClient;
import com.sylania.server.HomeNoticesParams;
import com.sylania.server.HomeNoticesResponse;
import com.sylania.teacher.manager.common.callbacks.CommonCallbacks;

public class CommonManager {

  public void getHomeNotices(HomeNoticesParams params, final CommonCallbacks.GetHomeNoticesCallbacks callbacks) {
    ApiClient.get().getHomeNotices(params).enqueue(new ApiCallback<HomeNoticesResponse>() {
      @Override
      protected void onSuccess(HomeNoticesResponse response) {
        callbacks.onHomeNoticesLoaded(response);
      }

      @Override
      protected void onServerError(String message) {
        callbacks.onHomeNoticesLoadFailedWithServerError(message);
      }

      @Override
      protected void onDeviceError(int message) {
        callbacks.onHomeNoticesLoadFailedWithDeviceError(message);
      }
    });
  }
}
