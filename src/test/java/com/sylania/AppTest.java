package com.sylania;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.sylania.stub.SchoolServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Starts the stub server on this machine and points the app at it. */
public abstract class AppTest {

  protected SchoolServer server;

  @Before
  public void startServer() throws Exception {
    server = new SchoolServer(0);
    server.start();
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("api_end_point", server.baseUrl()).commit();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Signs in as sign-in would: the user's ids in the app's settings. */
  protected void signIn(int userId, int teacherId, int studentId) {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putInt("user_id", userId).putInt("teacher_id", teacherId).putInt("student_id", studentId).commit();
  }

  /** Runs the main looper until the condition holds (network answers arrive on it). */
  protected static void waitFor(Callable<Boolean> condition) throws Exception {
    long deadline = System.currentTimeMillis() + 10000;
    while (!condition.call() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue("condition not met in time", condition.call());
  }
}
