package com.sylania.teacher.manager.unit_test;

import com.google.gson.Gson;
import com.sylania.server.ApiCallback;
import com.sylania.server.ApiClient;
import com.sylania.server.ToastCallback;
import com.sylania.server.teacher.unit_test.add.AddTeacherUnitTestResponse;
import com.sylania.server.teacher.unit_test.add.params.AddTeacherUnitTestParams;
import com.sylania.server.teacher.unit_test.edit.EditTeacherUnitTestResponse;
import com.sylania.server.teacher.unit_test.edit.params.EditTeacherUnitTestParams;
import com.sylania.server.teacher.unit_test.list.GetTeacherUnitTestListResponse;
import com.sylania.teacher.manager.unit_test.callbacks.TeacherUnitTestCallbacks;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Lists, adds and edits a teacher's unit tests. Add and edit answer to the callbacks set before
 * them; their failures show the message in a toast.
 */
public class TeacherUnitTestManager {

  private TeacherUnitTestCallbacks.TeacherAddUnitTestCallbacks addCallbacks;
  private TeacherUnitTestCallbacks.TeacherEditUnitTestCallbacks editCallbacks;

  public void setTeacherAddUnitTestCallbacks(TeacherUnitTestCallbacks.TeacherAddUnitTestCallbacks callbacks) {
    addCallbacks = callbacks;
  }

  public void setTeacherEditUnitTestCallbacks(TeacherUnitTestCallbacks.TeacherEditUnitTestCallbacks callbacks) {
    editCallbacks = callbacks;
  }

  public void getTeacherUnitTestList(int teacherId, final TeacherUnitTestCallbacks.TeacherUnitTestListCallbacks callbacks) {
    ApiClient.get().getTeacherUnitTests(teacherId).enqueue(new ApiCallback<GetTeacherUnitTestListResponse>() {
      @Override
      protected void onSuccess(GetTeacherUnitTestListResponse response) {
        callbacks.onUnitTestListLoaded(response);
      }

      @Override
      protected void onServerError(String message) {
        callbacks.onUnitTestListLoadFailedWithServerError(message);
      }

      @Override
      protected void onDeviceError(int message) {
        callbacks.onUnitTestListLoadFailedWithDeviceError(message);
      }
    });
  }

  /**
   * Sends the test with the file at its doc path, when it has one.
   */
  public void addTeacherUnitTest(AddTeacherUnitTestParams params) {
    ApiClient.get().addTeacherUnitTest(toJson(params), toDocPart(params.getDocPath()))
        .enqueue(new ToastCallback<AddTeacherUnitTestResponse>() {
          @Override
          protected void onSuccess(AddTeacherUnitTestResponse response) {
            addCallbacks.onSuccess(response);
          }
        });
  }

  /**
   * Sends the changed test; the file at its doc path goes along only when it is a local file,
   * otherwise the path itself tells the server to keep (stored path) or drop (empty) the document.
   */
  public void editTeacherUnitTest(EditTeacherUnitTestParams params) {
    ApiClient.get().editTeacherUnitTest(toJson(params), toDocPart(params.isLocalFile() ? params.getDocPath() : null))
        .enqueue(new ToastCallback<EditTeacherUnitTestResponse>() {
          @Override
          protected void onSuccess(EditTeacherUnitTestResponse response) {
            editCallbacks.onSuccess(response);
          }
        });
  }

  private static RequestBody toJson(Object params) {
    return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
  }

  private static MultipartBody.Part toDocPart(String path) {
    if (path == null || path.isEmpty()) {
      return null;
    }
    File file = new File(path);
    return MultipartBody.Part.createFormData("doc", file.getName(),
        RequestBody.create(MediaType.parse("application/octet-stream"), file));
  }
}
