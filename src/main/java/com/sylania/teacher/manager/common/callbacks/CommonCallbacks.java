/*
 * Reports how loading home notices ended: the response, a server error message, or a device error
 * given as an int.
 */
package com.sylania.teacher.manager.common.callbacks;

import com.sylania.server.HomeNoticesResponse;

public interface CommonCallbacks {

  interface GetHomeNoticesCallbacks {
    void onHomeNoticesLoaded(HomeNoticesResponse response);

    void onHomeNoticesLoadFailedWithServerError(String message);

    void onHomeNoticesLoadFailedWithDeviceError(int message);
  }
}
