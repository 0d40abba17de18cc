/*
 * Exercises the teacher's unit-test screens: the list, the add and edit forms, the details screen,
 * and attachments from the file picker, the camera and the cropper. Setup opens
 * TeacherUnitTestFragment in MainActivity and waits for its one seeded test. A click that opens
 * another screen is followed by next, which takes the started intent, checks its class and builds
 * that activity. The tests check results three ways: the toast, the server's stored unit_tests
 * entry found by id through stored, and the list reloading once a form finishes. Form helpers idle
 * after each click so dialogs and handlers have run before anything is read.
 */
package com.sylania.teacher.unit_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylania.AppTest;
import com.sylania.MainActivity;
import com.sylania.R;
import com.sylania.teacher.unit_test.add.AddUnitTestActivity;
import com.sylania.teacher.unit_test.add_result.AddUnitTestResultActivity;
import com.sylania.teacher.unit_test.details.TeacherUnitTestDetailsActivity;
import com.sylania.teacher.unit_test.edit.EditUnitTestActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TeacherUnitTestFragmentTest extends AppTest {

  private MainActivity main;
  private RecyclerView list;

  @Before
  public void openUnitTests() throws Exception {
    signIn(2, 1, 0);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.openFragment(new TeacherUnitTestFragment(), "Unit Test");
    idle();
    list = main.findViewById(R.id.recyclerView);
    // The seeded store lists one test for this teacher, so one row means the first load finished.
    waitFor(() -> list.getAdapter().getItemCount() == 1);
  }

  private String firstTitle() {
    // Reads row 0, which later checks expect to show the newest or just-updated test.
    return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_title)).getText().toString();
  }

  private <T extends Activity> T next(Class<T> type) {
    // Always reads intents started from the main activity, so screens started from another
    // activity (details, pickers) are read from their own shadow instead.
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    // setup runs create through resume, so the returned screen can be clicked at once.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /**
   * Idling runs whatever the click posted, such as a list dialog or a time dialog, before the
   * caller looks for it.
   */
  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  /**
   * Confirms the time dialog at its initial value; the add test expects that to be stored as
   * "0:0:0".
   */
  private static void setTime(Activity activity, int field) {
    click(activity, field);
    ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
  }

  /**
   * Sets only the minutes picker before confirming; formChecksRefuseBeforeSending uses 30 then 10
   * to put the end before the start.
   */
  private static void setTime(Activity activity, int field, int minutes) {
    click(activity, field);
    ((NumberPicker) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.numpicker_minutes)).setValue(minutes);
    ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
  }

  /**
   * Linear search by unit_test_id. It returns null when no entry matches, so a chained get on the
   * result would throw.
   */
  private JsonObject stored(int id) {
    for (com.google.gson.JsonElement e : server.data().getAsJsonArray("unit_tests")) {
      if (e.getAsJsonObject().get("unit_test_id").getAsInt() == id) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  @Test
  public void addStoresTheTestAndTheListReloads() throws Exception {
    main.findViewById(R.id.btn_add).performClick();
    AddUnitTestActivity add = next(AddUnitTestActivity.class);
    click(add, R.id.txt_standard);
    choose(0);
    click(add, R.id.txt_class);
    choose(1);
    click(add, R.id.txt_subject);
    choose(1);
    // Picking index 1 in the class list under the first standard shows "5-B".
    assertEquals("5-B", ((TextView) add.findViewById(R.id.txt_class)).getText().toString());
    type(add, R.id.et_title, "Plants");
    type(add, R.id.et_desc, "Chapter 4");
    type(add, R.id.et_total_marks, "40");
    type(add, R.id.et_pass_marks, "15");
    type(add, R.id.et_excellent_marks, "35");
    setTime(add, R.id.txt_starttime);
    setTime(add, R.id.txt_endtime);
    click(add, R.id.btn_submit);
    waitFor(add::isFinishing);
    assertEquals("Unit test added successfully", toast());
    // Two tests were stored before, so the new one gets id 3. The second class and second subject
    // picked are stored as ids 2 and 2.
    JsonObject test = stored(3);
    assertEquals("Plants", test.get("unit_title").getAsString());
    assertEquals(2, test.get("class_id").getAsInt());
    assertEquals(2, test.get("subject_id").getAsInt());
    assertEquals("0:0:0", test.get("start_time").getAsString());
    assertEquals(35, test.get("excellent_mark").getAsInt());
    // The list grows from one row to two, and the new test is on top.
    waitFor(() -> list.getAdapter().getItemCount() == 2);
    assertEquals("Plants", firstTitle());
  }

  @Test
  public void formChecksRefuseBeforeSending() throws Exception {
    main.findViewById(R.id.btn_add).performClick();
    AddUnitTestActivity add = next(AddUnitTestActivity.class);
    // With the form empty, the standard is checked first.
    click(add, R.id.btn_submit);
    assertEquals("Please select standard", toast());
    click(add, R.id.txt_standard);
    choose(0);
    // Opening subjects before a class is picked is refused with the class message.
    click(add, R.id.txt_subject);
    assertEquals("Please select class", toast());
    click(add, R.id.txt_class);
    choose(0);
    click(add, R.id.txt_subject);
    choose(0);
    // Picking another standard after class and subject clears the class, so submit asks for a
    // class again.
    click(add, R.id.txt_standard);
    choose(1);
    click(add, R.id.btn_submit);
    assertEquals("Please select class", toast());
    click(add, R.id.txt_class);
    choose(0);
    click(add, R.id.txt_subject);
    choose(0);
    type(add, R.id.et_title, "T");
    type(add, R.id.et_desc, "D");
    type(add, R.id.et_total_marks, "10");
    type(add, R.id.et_pass_marks, "11");
    setTime(add, R.id.txt_starttime, 30);
    setTime(add, R.id.txt_endtime, 10);
    // Start at 30 minutes and end at 10 trips the time order check before the marks are looked at.
    click(add, R.id.btn_submit);
    assertEquals("End Time Less then Start Time", toast());
    setTime(add, R.id.txt_endtime, 45);
    // With the end moved to 45, the next check reached is pass 11 above total 10.
    click(add, R.id.btn_submit);
    assertEquals("Pass marks cannot be greater than total marks", toast());
    // Every refusal happened before sending, since the store still holds its two tests.
    assertEquals(2, server.data().getAsJsonArray("unit_tests").size());
  }

  @Test
  public void editChangesTheStoredTest() throws Exception {
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit).performClick();
    EditUnitTestActivity edit = next(EditUnitTestActivity.class);
    assertEquals("Fractions", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
    assertEquals("5-A", ((TextView) edit.findViewById(R.id.txt_class)).getText().toString());
    type(edit, R.id.et_title, "Fractions and decimals");
    type(edit, R.id.et_good_marks, "30");
    // Changing the standard clears the class here too, so submit is refused until a class is
    // picked again.
    click(edit, R.id.txt_standard);
    choose(1);
    click(edit, R.id.btn_submit);
    assertEquals("Please select class", toast());
    click(edit, R.id.txt_class);
    choose(0);
    click(edit, R.id.txt_subject);
    choose(0);
    click(edit, R.id.btn_submit);
    waitFor(edit::isFinishing);
    assertEquals("Unit test updated successfully", toast());
    assertEquals("Fractions and decimals", stored(1).get("unit_title").getAsString());
    // The first class under the second standard is stored as class id 3.
    assertEquals(3, stored(1).get("class_id").getAsInt());
    assertEquals(30, stored(1).get("good_marks").getAsInt());
    waitFor(() -> firstTitle().equals("Fractions and decimals"));
  }

  @Test
  public void serversRefusalIsShownAndTheScreenStays() throws Exception {
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit).performClick();
    EditUnitTestActivity edit = next(EditUnitTestActivity.class);
    // The stored test is removed after the form has loaded it, so the server refuses the update.
    server.data().getAsJsonArray("unit_tests").remove(0);
    click(edit, R.id.btn_submit);
    // The refusal arrives asynchronously, so this polls the latest toast rather than reading it
    // once.
    waitFor(() -> "No such unit test".equals(toast()));
    assertFalse(edit.isFinishing());
  }

  @Test
  public void detailsShowTheTestAndItsAddButtonOpensResults() throws Exception {
    // A tap on the row itself, not on its edit button, opens the details screen.
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    TeacherUnitTestDetailsActivity details = next(TeacherUnitTestDetailsActivity.class);
    assertEquals("Fractions", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
    assertEquals("Maths", ((TextView) details.findViewById(R.id.txt_subject)).getText().toString());
    assertEquals("50", ((TextView) details.findViewById(R.id.txt_total_marks)).getText().toString());
    details.findViewById(R.id.fab_add).performClick();
    Intent result = shadowOf(details).getNextStartedActivity();
    assertEquals(AddUnitTestResultActivity.class.getName(), result.getComponent().getClassName());
    // The add-result screen receives the same test id, 1, under "object".
    assertEquals(1, result.getIntExtra("object", 0));
    assertNotNull(Robolectric.buildActivity(AddUnitTestResultActivity.class, result).setup().get());
  }

  /** Picks a file from the given source (0 document, 1 image) through the picker the screen opens. */
  private static void attach(Activity screen, int source, String name) throws Exception {
    // The file's content is its own name, so the upload can later be compared against it.
    Files.write(new File(Environment.getExternalStorageDirectory(), name).toPath(), name.getBytes());
    click(screen, R.id.img_attachment);
    // The source index picks from the attachment menu: 0 document, 1 image, 2 camera.
    choose(source);
    Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
    // The picker is built from whatever class the request names, with the request as its intent.
    Activity picker = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
    ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < files.getAdapter().getCount(); i++) {
      if (files.getAdapter().getItem(i).equals(name)) {
        // Every row whose name matches is tapped; the picker sets its result and finishes once
        // enough files are picked.
        files.performItemClick(null, i, i);
      }
    }
    // Hands the picker's result code and intent back to the screen as the answer to its request.
    shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
  }

  private AddUnitTestActivity filledAddForm() throws Exception {
    // The camera and storage permissions are granted before the form opens, so the attachment
    // flows below can run.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    main.findViewById(R.id.btn_add).performClick();
    AddUnitTestActivity add = next(AddUnitTestActivity.class);
    click(add, R.id.txt_standard);
    choose(0);
    click(add, R.id.txt_class);
    choose(0);
    click(add, R.id.txt_subject);
    choose(0);
    type(add, R.id.et_title, "Shapes");
    type(add, R.id.et_desc, "Chapter 5");
    type(add, R.id.et_total_marks, "20");
    type(add, R.id.et_pass_marks, "8");
    setTime(add, R.id.txt_starttime);
    setTime(add, R.id.txt_endtime);
    return add;
  }

  @Test
  public void addSendsThePickedDocument() throws Exception {
    AddUnitTestActivity add = filledAddForm();
    attach(add, 0, "q1.pdf");
    click(add, R.id.btn_submit);
    waitFor(add::isFinishing);
    assertEquals("uploads/3/q1.pdf", stored(3).get("docs_path").getAsString());
    assertEquals("q1.pdf", new String(Files.readAllBytes(server.uploadedFile("uploads/3/q1.pdf").toPath())));
  }

  @Test
  public void cameraPhotoGoesThroughTheCropper() throws Exception {
    AddUnitTestActivity add = filledAddForm();
    click(add, R.id.img_attachment);
    // Index 2 is the camera: the capture request is answered with a 4×4 bitmap in "data", and the
    // screen then starts the cropper.
    choose(2);
    Intent capture = shadowOf(add).getNextStartedActivityForResult().intent;
    shadowOf(add).receiveResult(capture, Activity.RESULT_OK,
        new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    Intent crop = shadowOf(add).getNextStartedActivityForResult().intent;
    // The cropper finishes within its own create, so its result is ready right after setup.
    Activity cropper = Robolectric.buildActivity(Class.forName(crop.getComponent().getClassName()).asSubclass(Activity.class), crop).setup().get();
    shadowOf(add).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    click(add, R.id.btn_submit);
    waitFor(add::isFinishing);
    // The cropper names its output cropped_ plus the current time, so only the prefix can be
    // checked.
    assertTrue(stored(3).get("docs_path").getAsString().startsWith("uploads/3/cropped_"));
  }

  @Test
  public void editKeepsReplacesOrDropsTheStoredDocument() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Edits the store directly, then sends the list's update broadcast, whose action string is
    // spelled as the receiver expects. The new title appearing proves the list reloaded.
    stored(1).addProperty("docs_path", "uploads/1/old.pdf");
    stored(1).addProperty("unit_title", "Fractions sheet");
    LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("update_list_brodacast"));
    waitFor(() -> firstTitle().equals("Fractions sheet"));
    // Three rounds in order: keep the stored file, replace it with a picked image, then remove it,
    // leaving an empty path.
    String[] expected = {"uploads/1/old.pdf", "uploads/1/photo.png", ""};
    for (String docsPath : expected) {
      // Each edit that finishes makes the list reload, so row 0 is waited for before it is clicked
      // again.
      waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
      list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit).performClick();
      EditUnitTestActivity edit = next(EditUnitTestActivity.class);
      RecyclerView attachments = edit.findViewById(R.id.recyclerView_attachmet);
      if (docsPath.equals("uploads/1/photo.png")) {
        attach(edit, 1, "photo.png");
      } else if (docsPath.isEmpty()) {
        attachments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_cancel).performClick();
      } else {
        // In the keep round the attachment list shows the stored file's name, and nothing is
        // changed.
        assertEquals("old.pdf", ((TextView) attachments.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
      }
      click(edit, R.id.btn_submit);
      waitFor(edit::isFinishing);
      // After each round the stored path is the one expected for that round.
      assertEquals(docsPath, stored(1).get("docs_path").getAsString());
    }
  }
}
