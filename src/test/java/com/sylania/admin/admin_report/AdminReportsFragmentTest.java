/*
 * Drives the admin report screen inside MainActivity against the stub server. Each test signs in
 * as user 1, with 0 for the teacher and student ids, and opens AdminReportsFragment. It then taps
 * controls and picks dialog items by position. A download is checked by the CSV it leaves in the
 * app's external downloads folder and by the toast that follows, so each expected row is stub
 * server data matching the values picked.
 */
package com.sylania.admin.admin_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.ViewAnimator;

import com.google.gson.JsonElement;
import com.sylania.AppTest;
import com.sylania.MainActivity;
import com.sylania.R;
import com.sylania.app.SylaNiaApp;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdminReportsFragmentTest extends AppTest {

  private MainActivity main;

  @Before
  public void openReports() {
    signIn(1, 0, 0);
    // setup runs the activity through its start-up lifecycle so the fragment can be added to it.
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.openFragment(new AdminReportsFragment(), "Report Download");
    // Lets the fragment transaction and queued work finish before a test touches views.
    idle();
  }

  private void click(int id) {
    main.findViewById(id).performClick();
    // Idles after each click so dialogs and view changes the click posts are in place for the next
    // step.
    idle();
  }

  /** Downloads and gives the saved file's rows, the header left out. */
  private String download(int button, String kind) throws Exception {
    final File file = new File(SylaNiaApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), kind + ".csv");
    // Deleted first so waitFor passes only on the file this click writes, not one left by an
    // earlier run.
    file.delete();
    click(button);
    waitFor(file::exists);
    assertEquals("Saved " + kind + ".csv", toast());
    String csv = new String(Files.readAllBytes(file.toPath()));
    // Drops everything up to the first newline; with no newline indexOf gives -1, so the whole
    // text is kept.
    return csv.substring(csv.indexOf('\n') + 1);
  }

  @Test
  public void sectionRowTogglesItsLayout() {
    View layout = main.findViewById(R.id.el_student_report);
    // The section starts collapsed.
    assertFalse(layout.isShown());
    click(R.id.itm_student_report);
    assertTrue(layout.isShown());
    // An expanded section's arrow is turned by 180 degrees.
    assertEquals(180f, main.findViewById(R.id.img_arrow_sr).getRotation(), 0f);
    click(R.id.itm_student_report);
    assertFalse(layout.isShown());
  }

  @Test
  public void downloadWithAFieldNotPickedIsRefused() throws Exception {
    click(R.id.txt_standard);
    // Standard is picked but class is not, so the download stops at the class check.
    choose(0);
    click(R.id.btn_dwn_student_report);
    assertEquals("Please select Class", toast());
    // A refused download writes no file.
    assertFalse(new File(SylaNiaApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "student_report.csv").exists());
  }

  @Test
  public void reportsHoldTheRowsOfTheirFilters() throws Exception {
    // The exam timetable needs no pick first, so its button downloads straight away.
    assertEquals("20-12-2026,9:0:0,10:0:0,5th,5-A,Maths,Fractions\n22-12-2026,11:0:0,12:0:0,6th,6-A,English,Tenses\n",
        download(R.id.btn_dwn_exam_timetable, "exam_time_table"));

    click(R.id.txt_standard);
    choose(0);
    click(R.id.txt_class);
    choose(0);
    assertEquals("1,Arjun Shah,5th,5-A\n2,Priya Nair,5th,5-A\n", download(R.id.btn_dwn_student_report, "student_report"));

    click(R.id.txt_employee_type);
    choose(1);
    assertEquals("3,Suresh Pillai,Non-Teaching,Clerk\n4,Lata Das,Non-Teaching,Librarian\n",
        download(R.id.btn_dwn_employee_report, "employee_report"));

    // The day option shows the day form, child 1 of the attendance animator.
    click(R.id.rb_sa_day);
    assertEquals(1, ((ViewAnimator) main.findViewById(R.id.viewAnimator_sa)).getDisplayedChild());
    click(R.id.txt_sa_standard);
    choose(0);
    click(R.id.txt_sa_class);
    choose(0);
    click(R.id.txt_sa_date);
    DatePickerDialog date = (DatePickerDialog) dialogAfter(null);
    // DatePicker months count from 0, so this sets 2 November 2026.
    date.updateDate(2026, 10, 2);
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals("1,Arjun Shah,P\n2,Priya Nair,A\n", download(R.id.btn_dwn_student_attendance_report, "student_attendance"));

    click(R.id.txt_fee_standard);
    choose(0);
    click(R.id.txt_fc_type);
    choose(0);
    assertEquals("1,Arjun Shah,2026-10-05,1500,Paid\n3,Kabir Singh,2026-11-05,1500,Paid\n",
        download(R.id.btn_dwn_fee_report, "fee_collection"));
    // The summary option reuses the fee download button but writes fee_summary.csv.
    click(R.id.rb_fee_summary);
    click(R.id.txt_summery_type);
    choose(0);
    assertEquals("5th,3000,1500\n6th,1800,1800\n", download(R.id.btn_dwn_fee_report, "fee_summary"));
  }

  @Test
  public void monthReportsCountThePickedMonth() throws Exception {
    // The test expects the year dialogs to list the current year first, so choose(0) picks it; the
    // stub rows are moved into that year to match.
    String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    // Edits server.data() in place, so the stub answers with the rewritten rows; each "2026-" in a
    // date becomes the current year.
    for (JsonElement row : server.data().getAsJsonArray("employee_attendance")) {
      row.getAsJsonObject().addProperty("date", row.getAsJsonObject().get("date").getAsString().replace("2026-", year + "-"));
    }
    for (JsonElement row : server.data().getAsJsonArray("salaries")) {
      // Only the year field changes; the 2026-10-31 in the expected salary row is left as the stub
      // has it.
      row.getAsJsonObject().addProperty("year", year);
    }
    click(R.id.txt_ea_employee_type);
    choose(0);
    click(R.id.txt_ea_month);
    // Picks month item 10 here and item 9 for the salary report below.
    choose(10);
    click(R.id.txt_ea_year);
    choose(0);
    assertEquals("1,Ravi Kumar,2,0\n2,Meena Iyer,1,1\n", download(R.id.btn_dwn_employee_attendance_report, "employee_attendance"));

    click(R.id.txt_sl_month);
    choose(9);
    click(R.id.txt_sl_year);
    choose(0);
    assertEquals("1,Ravi Kumar,30000,2026-10-31\n", download(R.id.btn_dwn_salary_report, "salary_report"));
  }
}
