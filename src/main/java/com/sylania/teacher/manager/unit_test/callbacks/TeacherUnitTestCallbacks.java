/*
 * Listeners for unit test requests: the list reports success and two kinds of failure, while add
 * and edit report only success.
 */
package com.sylania.teacher.manager.unit_test.callbacks;

import com.sylania.server.teacher.unit_test.add.AddTeacherUnitTestResponse;
import com.sylania.server.teacher.unit_test.edit.EditTeacherUnitTestResponse;
import com.sylania.server.teacher.unit_test.list.GetTeacherUnitTestListResponse;

public interface TeacherUnitTestCallbacks {

  interface TeacherUnitTestListCallbacks {
    void onUnitTestListLoaded(GetTeacherUnitTestListResponse response);

    void onUnitTestListLoadFailedWithServerError(String message);

    /**
     * TeacherUnitTestFragment turns this int into text with getString, so it is a string resource
     * id.
     */
    void onUnitTestListLoadFailedWithDeviceError(int message);
  }

  interface TeacherAddUnitTestCallbacks {
    void onSuccess(AddTeacherUnitTestResponse response);
  }

  interface TeacherEditUnitTestCallbacks {
    void onSuccess(EditTeacherUnitTestResponse response);
  }
}
