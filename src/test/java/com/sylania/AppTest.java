package com.sylania;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.sylania.stub.SchoolServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

  /** Also runs what clicks left queued, such as ButterKnife's re-enabling of clicks, shared by all tests. */
  @After
  public void stopServer() {
    idle();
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

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Waits for the newest dialog to show up, e.g. one that loads its list from the server. */
  protected static Dialog dialogAfter(final Dialog previous) throws Exception {
    waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    return ShadowDialog.getLatestDialog();
  }

  /** Taps item i of the newest list dialog, then its positive button when it has one. */
  protected static void choose(int i) throws Exception {
    Dialog dialog = dialogAfter(null);
    ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
    list.performItemClick(list.getChildAt(i), i, i);
    if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE) != null
        && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == android.view.View.VISIBLE) {
      ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
    idle();
  }

  protected static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }
}
