/*
 * Builds the admin's report screen, where every section works the same way: its header toggles an
 * expandable panel and turns the arrow, its filter fields open pickers, and its download button
 * sends the picked filters to the server and writes the reply to a CSV file. Each picker shows
 * readable text in the field and stores the value the server reads in `picked`, keyed by the
 * field's view id. download reads only from `picked`, so a field that shows text but has no stored
 * value counts as unpicked. A class can be picked only after a standard, and picking a standard
 * clears its class.
 */
package com.sylania.admin.admin_report;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.sylania.R;
import com.sylania.app.BaseFragment;
import com.sylania.app.SylaNiaApp;
import com.sylania.common.dialog.class_dialog.ClassDialog;
import com.sylania.common.dialog.standard.StandardDialog;
import com.sylania.server.ApiClient;
import com.sylania.server.GetClassNSubjectResponse;
import com.sylania.server.GetStandardResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import info.hoang8f.android.segmented.SegmentedGroup;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The admin's report downloads: seven sections that expand and collapse, each with its filters and
 * a download button that saves the report the server builds in the app's downloads folder.
 */
public class AdminReportsFragment extends BaseFragment {

  ImageView imgArrowEtt;
  ExpandableRelativeLayout elExamTimeTable;
  ImageView imgArrowSr;
  TextView txtStandard;
  TextView txtClass;
  ExpandableRelativeLayout elStudentReport;
  TextView txtEmployeeType;
  ImageView imgArrowEr;
  ExpandableRelativeLayout elEmployeeReport;
  TextView txtAttendanceEmployeeType;
  TextView txtEAMonth;
  TextView txtEAYear;
  ImageView imgArrowEAr;
  ExpandableRelativeLayout elEmployeeAtendanceReport;
  /**
   * Checking the day button shows child 1 of viewAnimatorSA, the date filter; any other button
   * shows child 0, month and year. The download button reads which child is showing to choose the
   * filters it sends.
   */
  SegmentedGroup sgSAType;
  ViewAnimator viewAnimatorSA;
  TextView txtSAStandard;
  TextView txtSAClass;
  TextView txtSAMonth;
  TextView txtSAYear;
  TextView txtSADate;
  ImageView imgArrowSAr;
  ExpandableRelativeLayout elStudentAttendanceReport;
  /**
   * The summary button shows child 1 of viewAnimatorFR; any other button shows child 0, the
   * collection filters, and the download button chooses its report the same way.
   */
  SegmentedGroup sgFee;
  ViewAnimator viewAnimatorFR;
  TextView txtFeeStandard;
  TextView txtFCType;
  TextView txtSummeryType;
  ImageView imgArrowFr;
  ExpandableRelativeLayout elFeeReport;
  TextView txtSLYear;
  TextView txtSLMonth;
  ImageView imgArrowSlr;
  ExpandableRelativeLayout elSalaryReport;

  /** What each filter field holds, as the server reads it, by the field's id. */
  private final SparseArray<String> picked = new SparseArray<>();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_admin_reports, container, false);
    ButterKnife.bind(this, view);
    // The checked id is the radio button now checked, so the displayed child always follows the
    // current choice.
    sgSAType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        viewAnimatorSA.setDisplayedChild(checkedId == R.id.rb_sa_day ? 1 : 0);
      }
    });
    sgFee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        viewAnimatorFR.setDisplayedChild(checkedId == R.id.rb_fee_summary ? 1 : 0);
      }
    });
    // The date field gets its own listener here because onStudentAttendanceViewClicked has no case
    // for its id.
    txtSADate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        pickDate(txtSADate);
      }
    });
    return view;
  }

  /**
   * Each section handler switches on the clicked view's id. The header id toggles the panel, field
   * ids open pickers and the button id downloads. Any other id does nothing.
   */
  public void onExamTimeTableViewClicked(View view) {
    switch (view.getId()) {
      case R.id.itm_exam_time_table:
        toggle(elExamTimeTable, imgArrowEtt);
        break;
      case R.id.btn_dwn_exam_timetable:
        download("exam_time_table");
        break;
    }
  }

  public void onStudentReportViewClicked(View view) {
    switch (view.getId()) {
      case R.id.itm_student_report:
        toggle(elStudentReport, imgArrowSr);
        break;
      case R.id.txt_standard:
        pickStandard(txtStandard, txtClass);
        break;
      case R.id.txt_class:
        pickClass(txtClass, txtStandard);
        break;
      case R.id.btn_dwn_student_report:
        // Pairs are checked in argument order, so if neither is picked the toast names the
        // standard field, not the class.
        download("student_report", "std_id", txtStandard, "class_id", txtClass);
        break;
    }
  }

  public void onEmployeeReportViewClicked(View view) {
    switch (view.getId()) {
      case R.id.itm_employee_report:
        toggle(elEmployeeReport, imgArrowEr);
        break;
      case R.id.txt_employee_type:
        // The two employee type fields use the same list but have different ids, so a pick in one
        // section does not fill the other.
        pickFromList(txtEmployeeType, getResources().getStringArray(R.array.employee_types), false);
        break;
      case R.id.btn_dwn_employee_report:
        download("employee_report", "employee_type", txtEmployeeType);
        break;
    }
  }

  public void onEmployeeAttendanceViewClicked(View view) {
    switch (view.getId()) {
      case R.id.itm_employee_attendance_report:
        toggle(elEmployeeAtendanceReport, imgArrowEAr);
        break;
      case R.id.txt_ea_employee_type:
        pickFromList(txtAttendanceEmployeeType, getResources().getStringArray(R.array.employee_types), false);
        break;
      case R.id.txt_ea_month:
        pickMonth(txtEAMonth);
        break;
      case R.id.txt_ea_year:
        pickYear(txtEAYear);
        break;
      case R.id.btn_dwn_employee_attendance_report:
        download("employee_attendance", "employee_type", txtAttendanceEmployeeType, "month", txtEAMonth, "year", txtEAYear);
        break;
    }
  }

  public void onStudentAttendanceViewClicked(View view) {
    switch (view.getId()) {
      case R.id.itm_student_attendance_report:
        toggle(elStudentAttendanceReport, imgArrowSAr);
        break;
      case R.id.txt_sa_standard:
        pickStandard(txtSAStandard, txtSAClass);
        break;
      case R.id.txt_sa_class:
        pickClass(txtSAClass, txtSAStandard);
        break;
      case R.id.txt_sa_month:
        pickMonth(txtSAMonth);
        break;
      case R.id.txt_sa_year:
        pickYear(txtSAYear);
        break;
      case R.id.btn_dwn_student_attendance_report:
        // Month view: month and year go out with standard and class. Date view: a single date
        // replaces month and year. Both send the same report kind.
        if (viewAnimatorSA.getDisplayedChild() == 0) {
          download("student_attendance", "std_id", txtSAStandard, "class_id", txtSAClass, "month", txtSAMonth, "year", txtSAYear);
        } else {
          download("student_attendance", "std_id", txtSAStandard, "class_id", txtSAClass, "date", txtSADate);
        }
        break;
    }
  }

  public void onFeeReportViewClicked(View view) {
    switch (view.getId()) {
      case R.id.itm_fee_report:
        toggle(elFeeReport, imgArrowFr);
        break;
      case R.id.txt_fee_standard:
        // Passing null means no class field is cleared, because the fee section has none.
        pickStandard(txtFeeStandard, null);
        break;
      case R.id.txt_fc_type:
        pickFromList(txtFCType, getResources().getStringArray(R.array.fee_collection_types), false);
        break;
      case R.id.txt_summery_type:
        pickFromList(txtSummeryType, getResources().getStringArray(R.array.summary_types), false);
        break;
      case R.id.btn_dwn_fee_report:
        // The two views ask for different reports: collection sends standard and collection type,
        // and summary sends only the summary type.
        if (viewAnimatorFR.getDisplayedChild() == 0) {
          download("fee_collection", "std_id", txtFeeStandard, "fc_type", txtFCType);
        } else {
          download("fee_summary", "summary_type", txtSummeryType);
        }
        break;
    }
  }

  public void onSalaryReportViewClicked(View view) {
    switch (view.getId()) {
      case R.id.itm_salary_report:
        toggle(elSalaryReport, imgArrowSlr);
        break;
      case R.id.txt_sl_month:
        pickMonth(txtSLMonth);
        break;
      case R.id.txt_sl_year:
        pickYear(txtSLYear);
        break;
      case R.id.btn_dwn_salary_report:
        download("salary_report", "month", txtSLMonth, "year", txtSLYear);
        break;
    }
  }

  /**
   * The arrow is set after the toggle from the new expanded state: 180 degrees when open, 0 when
   * closed.
   */
  private void toggle(ExpandableRelativeLayout layout, ImageView arrow) {
    layout.toggle();
    arrow.setRotation(layout.isExpanded() ? 180 : 0);
  }

  /**
   * A later pick for the same field replaces the earlier value, because SparseArray.put overwrites
   * by key.
   */
  private void setPicked(TextView field, String text, String value) {
    field.setText(text);
    picked.put(field.getId(), value);
  }

  /**
   * On a positive click with a selection, the field takes the standard's name and its id as a
   * string, for example "7". The class field goes back to its prompt text and loses its stored id,
   * which belonged to the old standard. A positive click with no selection, or cancel, only closes
   * the dialog.
   */
  private void pickStandard(final TextView field, final TextView classField) {
    final StandardDialog dialog = new StandardDialog(getActivity());
    dialog.setTitleTxt(getString(R.string.standard));
    dialog.setPositiveBtnTxt(getString(R.string.select));
    dialog.setNegativeBtnTxt(getString(R.string.cancel));
    dialog.setOnBtnClickListener(new StandardDialog.OnBtnClickListener() {
      @Override
      public void onPositiveBtnClick() {
        dialog.dismiss();
        GetStandardResponse.DataBean.StandardDataBean bean = dialog.getSelectedItem();
        if (bean != null) {
          setPicked(field, bean.getStd_name(), String.valueOf(bean.getStd_id()));
          if (classField != null) {
            classField.setText(getString(R.string.class_id));
            picked.remove(classField.getId());
          }
        }
      }

      @Override
      public void onNegativeBtnClick() {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Before any dialog, it needs a stored id for standardField and shows a toast otherwise. The
   * stored string is parsed back to an int for the dialog, so a stored "7" becomes
   * setStandardId(7).
   */
  private void pickClass(final TextView field, TextView standardField) {
    String standardId = picked.get(standardField.getId());
    if (standardId == null) {
      Toast.makeText(getActivity(), getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
      return;
    }
    final ClassDialog dialog = new ClassDialog(getActivity());
    dialog.setTitleTxt(getString(R.string.class_id));
    dialog.setPositiveBtnTxt(getString(R.string.select));
    dialog.setNegativeBtnTxt(getString(R.string.cancel));
    dialog.setStandardId(Integer.parseInt(standardId));
    dialog.setOnBtnClickListener(new ClassDialog.OnBtnClickListener() {
      @Override
      public void onPositiveBtnClick() {
        dialog.dismiss();
        GetClassNSubjectResponse.DataBean.ClassDataBean bean = dialog.getSelectedItem();
        if (bean != null) {
          setPicked(field, bean.getClass_name(), String.valueOf(bean.getClass_id()));
        }
      }

      @Override
      public void onNegativeBtnClick() {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /** Picks one of the items; the server gets the item itself, or its number from 1 when byNumber. */
  private void pickFromList(final TextView field, final String[] items, final boolean byNumber) {
    new AlertDialog.Builder(getActivity())
        .setItems(items, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // which is the 0-based index. With the month list and byNumber true, tapping the third
            // entry shows its name and stores "3". With byNumber false, the shown text and the
            // stored value are the same string.
            setPicked(field, items[which], byNumber ? String.valueOf(which + 1) : items[which]);
          }
        })
        .show();
  }

  private void pickMonth(TextView field) {
    pickFromList(field, getResources().getStringArray(R.array.months), true);
  }

  /** This year and the two before it. */
  private void pickYear(TextView field) {
    // If the current year is Y, the list reads Y, Y-1, Y-2, newest first, and the year is stored
    // as text.
    int year = Calendar.getInstance().get(Calendar.YEAR);
    pickFromList(field, new String[]{String.valueOf(year), String.valueOf(year - 1), String.valueOf(year - 2)}, false);
  }

  private void pickDate(final TextView field) {
    Calendar now = Calendar.getInstance();
    new DatePickerDialog(getActivity(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months run from 0, so month + 1 is needed. The first day of the first month
        // gives "YYYY-01-01", zero-padded, and that one string is both shown and stored.
        String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
        setPicked(field, date, date);
      }
    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
  }

  /**
   * Asks the server for the report with the filters given as name and field pairs, and saves it;
   * a field not picked yet is refused with a toast.
   */
  private void download(final String kind, Object... filterFields) {
    // filterFields must come in pairs: a server name (String) and then its TextView. A lone
    // trailing name would make filterFields[i + 1] throw.
    Map<String, String> filters = new HashMap<>();
    for (int i = 0; i < filterFields.length; i += 2) {
      TextView field = (TextView) filterFields[i + 1];
      String value = picked.get(field.getId());
      // Stops at the first unpicked field before any request is made, so no partial filter set is
      // sent. For example, employee_attendance with no month picked shows one toast and calls
      // nothing.
      if (value == null) {
        // The toast is filled with the field's current text, which for an unpicked field is
        // whatever it shows, such as its prompt.
        Toast.makeText(getActivity(), getString(R.string.please_select_field, field.getText()), Toast.LENGTH_SHORT).show();
        return;
      }
      filters.put((String) filterFields[i], value);
    }
    // The request runs asynchronously. The callback uses the application object for toasts and
    // paths, so it works without the fragment still being attached.
    ApiClient.get().getReport(kind, filters).enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        SylaNiaApp app = SylaNiaApp.getInstance();
        try {
          // For a non-success status, the server's error body is shown as the toast text, and no
          // file is written.
          if (!response.isSuccessful()) {
            Toast.makeText(app, response.errorBody().string(), Toast.LENGTH_SHORT).show();
            return;
          }
          // The file name depends only on the report kind, so each download overwrites the last
          // one of that kind. Both student attendance views write student_attendance.csv, while
          // fee_collection and fee_summary get separate files.
          File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), kind + ".csv");
          FileOutputStream out = new FileOutputStream(file);
          // The stream is closed even if the write fails. That IOException then reaches the catch
          // below, and its message is shown.
          try {
            out.write(response.body().bytes());
          } finally {
            out.close();
          }
          Toast.makeText(app, app.getString(R.string.report_saved, file.getName()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
          Toast.makeText(app, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Called when no response arrives at all. It shows the no-connection message whatever the
        // cause.
        Toast.makeText(SylaNiaApp.getInstance(), R.string.no_connection, Toast.LENGTH_SHORT).show();
      }
    });
  }
}
