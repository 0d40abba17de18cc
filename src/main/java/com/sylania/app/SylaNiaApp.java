package com.sylania.app;

import android.app.Application;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The application. Sign-in, which is not part of this code, leaves the signed-in user's ids in the
 * default SharedPreferences under "user_id", "teacher_id" and "student_id".
 */
public class SylaNiaApp extends Application {

  private static SylaNiaApp instance;

  public static SylaNiaApp getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }

  private int getStoredId(String key) {
    return PreferenceManager.getDefaultSharedPreferences(this).getInt(key, 0);
  }

  public int getUserID() {
    return getStoredId("user_id");
  }

  public int getTeacherID() {
    return getStoredId("teacher_id");
  }

  public int getStudentID() {
    return getStoredId("student_id");
  }

  /**
   * Now, in the form the server reads.
   */
  public String currentDate() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
  }
}
