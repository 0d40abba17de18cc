/*
 * Declares the server's endpoints for Retrofit, which ApiClient turns into calls against the
 * chosen base URL. @Body parameters go out as JSON through the Gson converter, and @Query values
 * are appended to the URL. Every answer except getReport's is parsed into a CommonResponse
 * subclass, so ApiCallback can read its status.
 */
package com.sylania.server;

import com.sylania.server.teacher.unit_test.add.AddTeacherUnitTestResponse;
import com.sylania.server.teacher.unit_test.edit.EditTeacherUnitTestResponse;
import com.sylania.server.teacher.unit_test.list.GetTeacherUnitTestListResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The school server's endpoints.
 */
public interface ApiService {

  @POST("home_notices")
  Call<HomeNoticesResponse> getHomeNotices(@Body HomeNoticesParams params);

  @POST("chat_list")
  Call<GetChatListResponse> getChatList(@Body GetChatParams params);

  @POST("send_message")
  Call<CommonResponse> sendMessage(@Body SendMessageParams params);

  @GET("chat_users")
  Call<GetChatUsersResponse> getChatUsers(@Query("user_id") int userId);

  @GET("standards")
  Call<GetStandardResponse> getStandards();

  /**
   * Example: stdId 4 requests class_subject?std_id=4, and the one answer holds both the classes
   * and the subjects.
   */
  @GET("class_subject")
  Call<GetClassNSubjectResponse> getClassNSubject(@Query("std_id") int stdId);

  @GET("teacher_unit_tests")
  Call<GetTeacherUnitTestListResponse> getTeacherUnitTests(@Query("teacher_id") int teacherId);

  /** The params as JSON in the "data" part, and the attached file, when there is one. */
  @Multipart
  @POST("add_unit_test")
  Call<AddTeacherUnitTestResponse> addTeacherUnitTest(@Part("data") RequestBody params, @Part MultipartBody.Part doc);

  /**
   * Takes the same two parts as add_unit_test; Retrofit adds no file part when doc is null.
   */
  @Multipart
  @POST("edit_unit_test")
  Call<EditTeacherUnitTestResponse> editTeacherUnitTest(@Part("data") RequestBody params, @Part MultipartBody.Part doc);

  /** A report, as a CSV file built from the filters. */
  @GET("report/{kind}")
  Call<ResponseBody> getReport(@Path("kind") String kind, @QueryMap Map<String, String> filters);
}
