/*
 * Wires AdminReportsFragment to its layout: the constructor looks up views by id under a source
 * view, stores the typed ones in the fragment's fields and attaches click listeners that forward
 * to seven report handlers on the fragment. Views that get a listener are also kept in this
 * object's private fields, because unbind must reach them to detach the listeners. Expandable
 * layouts, arrow images, segmented groups and animators are only stored in the fragment and never
 * get a listener here. The constructor runs once per source view, and unbind runs at most once
 * after it.
 */
package com.sylania.admin.admin_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylania.R;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public class AdminReportsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled, held until unbind; its being null marks the binding as already
   * cleared, which unbind checks before doing anything.
   */
  private AdminReportsFragment target;

  /**
   * Each of these 29 fields (15 text views plus 14 report rows and download buttons) holds a view
   * that received a listener below. It exists only so unbind can reset that listener later.
   */
  private View txtStandardView;
  private View txtClassView;
  private View txtEmployeeTypeView;
  private View txtAttendanceEmployeeTypeView;
  private View txtEAMonthView;
  private View txtEAYearView;
  private View txtSAStandardView;
  private View txtSAClassView;
  private View txtSAMonthView;
  private View txtSAYearView;
  private View txtFeeStandardView;
  private View txtFCTypeView;
  private View txtSummeryTypeView;
  private View txtSLYearView;
  private View txtSLMonthView;
  private View itmExamTimeTableView;
  private View btnDwnExamTimetableView;
  private View itmStudentReportView;
  private View btnDwnStudentReportView;
  private View btnDwnEmployeeReportView;
  private View itmEmployeeReportView;
  private View itmEmployeeAttendanceReportView;
  private View btnDwnEmployeeAttendanceReportView;
  private View itmStudentAttendanceReportView;
  private View btnDwnStudentAttendanceReportView;
  private View itmFeeReportView;
  private View btnDwnFeeReportView;
  private View itmSalaryReportView;
  private View btnDwnSalaryReportView;

  /**
   * Must run on the main thread because it sets listeners on views. Each required lookup throws
   * with its quoted description if the id is missing under source or the view has the wrong type,
   * so a layout lacking any of these ids fails here. Fields bound before the failing one stay set
   * on the fragment.
   */
  @UiThread
  public AdminReportsFragment_ViewBinding(final AdminReportsFragment target, View source) {
    this.target = target;

    // Plain field bindings like this one only assign the fragment field. The quoted text is used
    // solely in the error message when the lookup fails.
    target.imgArrowEtt = Utils.findRequiredViewAsType(source, R.id.img_arrow_ett, "field 'imgArrowEtt'", ImageView.class);
    target.elExamTimeTable = Utils.findRequiredViewAsType(source, R.id.el_exam_time_table, "field 'elExamTimeTable'", ExpandableRelativeLayout.class);
    target.imgArrowSr = Utils.findRequiredViewAsType(source, R.id.img_arrow_sr, "field 'imgArrowSr'", ImageView.class);
    // The local view is reused for every listener binding: it is found once, cast into the
    // fragment field, saved for unbind, then given its listener. The description names both the
    // field and the method so a failure message points at both.
    View view = Utils.findRequiredView(source, R.id.txt_standard, "field 'txtStandard' and method 'onStudentReportViewClicked'");
    target.txtStandard = Utils.castView(view, R.id.txt_standard, "field 'txtStandard'", TextView.class);
    txtStandardView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released on the main thread. A quick double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The handler gets the clicked view itself. txtStandard, txtClass and the student report
        // row and button all share this handler and can be told apart only by that argument.
        target.onStudentReportViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_class, "field 'txtClass' and method 'onStudentReportViewClicked'");
    target.txtClass = Utils.castView(view, R.id.txt_class, "field 'txtClass'", TextView.class);
    txtClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStudentReportViewClicked(view);
      }
    });
    target.elStudentReport = Utils.findRequiredViewAsType(source, R.id.el_student_report, "field 'elStudentReport'", ExpandableRelativeLayout.class);
    // Employee report handler, shared with the employee report row and download button bound
    // further down.
    view = Utils.findRequiredView(source, R.id.txt_employee_type, "field 'txtEmployeeType' and method 'onEmployeeReportViewClicked'");
    target.txtEmployeeType = Utils.castView(view, R.id.txt_employee_type, "field 'txtEmployeeType'", TextView.class);
    txtEmployeeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEmployeeReportViewClicked(view);
      }
    });
    target.imgArrowEr = Utils.findRequiredViewAsType(source, R.id.img_arrow_er, "field 'imgArrowEr'", ImageView.class);
    target.elEmployeeReport = Utils.findRequiredViewAsType(source, R.id.el_employee_report, "field 'elEmployeeReport'", ExpandableRelativeLayout.class);
    // The three employee attendance text views all route to the same handler. The attendance row
    // and its download button bound later do too.
    view = Utils.findRequiredView(source, R.id.txt_ea_employee_type, "field 'txtAttendanceEmployeeType' and method 'onEmployeeAttendanceViewClicked'");
    target.txtAttendanceEmployeeType = Utils.castView(view, R.id.txt_ea_employee_type, "field 'txtAttendanceEmployeeType'", TextView.class);
    txtAttendanceEmployeeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEmployeeAttendanceViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ea_month, "field 'txtEAMonth' and method 'onEmployeeAttendanceViewClicked'");
    target.txtEAMonth = Utils.castView(view, R.id.txt_ea_month, "field 'txtEAMonth'", TextView.class);
    txtEAMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEmployeeAttendanceViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ea_year, "field 'txtEAYear' and method 'onEmployeeAttendanceViewClicked'");
    target.txtEAYear = Utils.castView(view, R.id.txt_ea_year, "field 'txtEAYear'", TextView.class);
    txtEAYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEmployeeAttendanceViewClicked(view);
      }
    });
    target.imgArrowEAr = Utils.findRequiredViewAsType(source, R.id.img_arrow_ear, "field 'imgArrowEAr'", ImageView.class);
    target.elEmployeeAtendanceReport = Utils.findRequiredViewAsType(source, R.id.el_employee_attendance_report, "field 'elEmployeeAtendanceReport'", ExpandableRelativeLayout.class);
    // The segmented group and view animator for student attendance are bound as plain fields with
    // no listener set in this class.
    target.sgSAType = Utils.findRequiredViewAsType(source, R.id.sgSAType, "field 'sgSAType'", SegmentedGroup.class);
    target.viewAnimatorSA = Utils.findRequiredViewAsType(source, R.id.viewAnimator_sa, "field 'viewAnimatorSA'", ViewAnimator.class);
    // Standard, class, month and year selectors for student attendance all forward to
    // onStudentAttendanceViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_sa_standard, "field 'txtSAStandard' and method 'onStudentAttendanceViewClicked'");
    target.txtSAStandard = Utils.castView(view, R.id.txt_sa_standard, "field 'txtSAStandard'", TextView.class);
    txtSAStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStudentAttendanceViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sa_class, "field 'txtSAClass' and method 'onStudentAttendanceViewClicked'");
    target.txtSAClass = Utils.castView(view, R.id.txt_sa_class, "field 'txtSAClass'", TextView.class);
    txtSAClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStudentAttendanceViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sa_month, "field 'txtSAMonth' and method 'onStudentAttendanceViewClicked'");
    target.txtSAMonth = Utils.castView(view, R.id.txt_sa_month, "field 'txtSAMonth'", TextView.class);
    txtSAMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStudentAttendanceViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sa_year, "field 'txtSAYear' and method 'onStudentAttendanceViewClicked'");
    target.txtSAYear = Utils.castView(view, R.id.txt_sa_year, "field 'txtSAYear'", TextView.class);
    txtSAYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStudentAttendanceViewClicked(view);
      }
    });
    // txtSADate is bound without a listener, unlike the four other student attendance text views.
    // Clicks on it are not routed to any handler from here.
    target.txtSADate = Utils.findRequiredViewAsType(source, R.id.txt_sa_date, "field 'txtSADate'", TextView.class);
    target.imgArrowSAr = Utils.findRequiredViewAsType(source, R.id.img_arrow_sar, "field 'imgArrowSAr'", ImageView.class);
    target.elStudentAttendanceReport = Utils.findRequiredViewAsType(source, R.id.el_student_attendance_report, "field 'elStudentAttendanceReport'", ExpandableRelativeLayout.class);
    // Fee report segmented group and animator, again field-only bindings.
    target.sgFee = Utils.findRequiredViewAsType(source, R.id.sgFee, "field 'sgFee'", SegmentedGroup.class);
    target.viewAnimatorFR = Utils.findRequiredViewAsType(source, R.id.viewAnimator_fr, "field 'viewAnimatorFR'", ViewAnimator.class);
    // Three fee selectors share onFeeReportViewClicked: standard, fee type and summary type.
    view = Utils.findRequiredView(source, R.id.txt_fee_standard, "field 'txtFeeStandard' and method 'onFeeReportViewClicked'");
    target.txtFeeStandard = Utils.castView(view, R.id.txt_fee_standard, "field 'txtFeeStandard'", TextView.class);
    txtFeeStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFeeReportViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fc_type, "field 'txtFCType' and method 'onFeeReportViewClicked'");
    target.txtFCType = Utils.castView(view, R.id.txt_fc_type, "field 'txtFCType'", TextView.class);
    txtFCTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFeeReportViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_summery_type, "field 'txtSummeryType' and method 'onFeeReportViewClicked'");
    target.txtSummeryType = Utils.castView(view, R.id.txt_summery_type, "field 'txtSummeryType'", TextView.class);
    txtSummeryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFeeReportViewClicked(view);
      }
    });
    target.imgArrowFr = Utils.findRequiredViewAsType(source, R.id.img_arrow_fr, "field 'imgArrowFr'", ImageView.class);
    target.elFeeReport = Utils.findRequiredViewAsType(source, R.id.el_fee_report, "field 'elFeeReport'", ExpandableRelativeLayout.class);
    // Salary year and month selectors share onSalaryReportViewClicked. Year is bound before month
    // here, the reverse of the attendance sections; the lookups are independent, so the order has
    // no effect.
    view = Utils.findRequiredView(source, R.id.txt_sl_year, "field 'txtSLYear' and method 'onSalaryReportViewClicked'");
    target.txtSLYear = Utils.castView(view, R.id.txt_sl_year, "field 'txtSLYear'", TextView.class);
    txtSLYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSalaryReportViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sl_month, "field 'txtSLMonth' and method 'onSalaryReportViewClicked'");
    target.txtSLMonth = Utils.castView(view, R.id.txt_sl_month, "field 'txtSLMonth'", TextView.class);
    txtSLMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSalaryReportViewClicked(view);
      }
    });
    target.imgArrowSlr = Utils.findRequiredViewAsType(source, R.id.img_arrow_slr, "field 'imgArrowSlr'", ImageView.class);
    target.elSalaryReport = Utils.findRequiredViewAsType(source, R.id.el_salary_report, "field 'elSalaryReport'", ExpandableRelativeLayout.class);
    // The rows and download buttons from here on are bound for clicks only. They are never
    // assigned to fragment fields, and the description mentions just the method, so this object
    // holds their only stored reference.
    view = Utils.findRequiredView(source, R.id.itm_exam_time_table, "method 'onExamTimeTableViewClicked'");
    itmExamTimeTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onExamTimeTableViewClicked(view);
      }
    });
    // The exam timetable row and its download button both call onExamTimeTableViewClicked. The
    // handler can only tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_dwn_exam_timetable, "method 'onExamTimeTableViewClicked'");
    btnDwnExamTimetableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onExamTimeTableViewClicked(view);
      }
    });
    // The student report row and button reuse the handler already attached to txtStandard and
    // txtClass, so four views feed it in total.
    view = Utils.findRequiredView(source, R.id.itm_student_report, "method 'onStudentReportViewClicked'");
    itmStudentReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStudentReportViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dwn_student_report, "method 'onStudentReportViewClicked'");
    btnDwnStudentReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStudentReportViewClicked(view);
      }
    });
    // The employee report button is bound before its row, unlike the other pairs. Each lookup
    // stands alone, so this order changes nothing.
    view = Utils.findRequiredView(source, R.id.btn_dwn_employee_report, "method 'onEmployeeReportViewClicked'");
    btnDwnEmployeeReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEmployeeReportViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.itm_employee_report, "method 'onEmployeeReportViewClicked'");
    itmEmployeeReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEmployeeReportViewClicked(view);
      }
    });
    // The employee attendance row and button join the three attendance text views above, giving
    // five views on that handler.
    view = Utils.findRequiredView(source, R.id.itm_employee_attendance_report, "method 'onEmployeeAttendanceViewClicked'");
    itmEmployeeAttendanceReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEmployeeAttendanceViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dwn_employee_attendance_report, "method 'onEmployeeAttendanceViewClicked'");
    btnDwnEmployeeAttendanceReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEmployeeAttendanceViewClicked(view);
      }
    });
    // The student attendance row and button make six views on onStudentAttendanceViewClicked, with
    // the four selectors above.
    view = Utils.findRequiredView(source, R.id.itm_student_attendance_report, "method 'onStudentAttendanceViewClicked'");
    itmStudentAttendanceReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStudentAttendanceViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dwn_student_attendance_report, "method 'onStudentAttendanceViewClicked'");
    btnDwnStudentAttendanceReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStudentAttendanceViewClicked(view);
      }
    });
    // The fee report row and button join the three fee selectors, giving five views on that
    // handler.
    view = Utils.findRequiredView(source, R.id.itm_fee_report, "method 'onFeeReportViewClicked'");
    itmFeeReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFeeReportViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dwn_fee_report, "method 'onFeeReportViewClicked'");
    btnDwnFeeReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFeeReportViewClicked(view);
      }
    });
    // The salary report row and button join the year and month selectors, giving four views on
    // that handler.
    view = Utils.findRequiredView(source, R.id.itm_salary_report, "method 'onSalaryReportViewClicked'");
    itmSalaryReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSalaryReportViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dwn_salary_report, "method 'onSalaryReportViewClicked'");
    btnDwnSalaryReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSalaryReportViewClicked(view);
      }
    });
  }

  /**
   * Subclasses that override this must call it. A second call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before any clearing. If clearing then
    // fails partway, a later call still throws instead of running again on a half-cleared
    // fragment.
    AdminReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 34 view fields the constructor set on the fragment, so the fragment no longer
    // keeps the old view tree reachable. Any code in the fragment that reads these fields after
    // unbind sees null.
    target.imgArrowEtt = null;
    target.elExamTimeTable = null;
    target.imgArrowSr = null;
    target.txtStandard = null;
    target.txtClass = null;
    target.elStudentReport = null;
    target.txtEmployeeType = null;
    target.imgArrowEr = null;
    target.elEmployeeReport = null;
    target.txtAttendanceEmployeeType = null;
    target.txtEAMonth = null;
    target.txtEAYear = null;
    target.imgArrowEAr = null;
    target.elEmployeeAtendanceReport = null;
    target.sgSAType = null;
    target.viewAnimatorSA = null;
    target.txtSAStandard = null;
    target.txtSAClass = null;
    target.txtSAMonth = null;
    target.txtSAYear = null;
    target.txtSADate = null;
    target.imgArrowSAr = null;
    target.elStudentAttendanceReport = null;
    target.sgFee = null;
    target.viewAnimatorFR = null;
    target.txtFeeStandard = null;
    target.txtFCType = null;
    target.txtSummeryType = null;
    target.imgArrowFr = null;
    target.elFeeReport = null;
    target.txtSLYear = null;
    target.txtSLMonth = null;
    target.imgArrowSlr = null;
    target.elSalaryReport = null;

    // Each listener is removed before its view reference is dropped. Left attached, the anonymous
    // listener would keep the fragment reachable through the view and could call a handler on a
    // fragment whose fields are now null.
    txtStandardView.setOnClickListener(null);
    txtStandardView = null;
    txtClassView.setOnClickListener(null);
    txtClassView = null;
    txtEmployeeTypeView.setOnClickListener(null);
    txtEmployeeTypeView = null;
    txtAttendanceEmployeeTypeView.setOnClickListener(null);
    txtAttendanceEmployeeTypeView = null;
    txtEAMonthView.setOnClickListener(null);
    txtEAMonthView = null;
    txtEAYearView.setOnClickListener(null);
    txtEAYearView = null;
    txtSAStandardView.setOnClickListener(null);
    txtSAStandardView = null;
    txtSAClassView.setOnClickListener(null);
    txtSAClassView = null;
    txtSAMonthView.setOnClickListener(null);
    txtSAMonthView = null;
    txtSAYearView.setOnClickListener(null);
    txtSAYearView = null;
    txtFeeStandardView.setOnClickListener(null);
    txtFeeStandardView = null;
    txtFCTypeView.setOnClickListener(null);
    txtFCTypeView = null;
    txtSummeryTypeView.setOnClickListener(null);
    txtSummeryTypeView = null;
    txtSLYearView.setOnClickListener(null);
    txtSLYearView = null;
    txtSLMonthView.setOnClickListener(null);
    txtSLMonthView = null;
    // Same detach-then-drop step for the report rows and download buttons, which only this object
    // references.
    itmExamTimeTableView.setOnClickListener(null);
    itmExamTimeTableView = null;
    btnDwnExamTimetableView.setOnClickListener(null);
    btnDwnExamTimetableView = null;
    itmStudentReportView.setOnClickListener(null);
    itmStudentReportView = null;
    btnDwnStudentReportView.setOnClickListener(null);
    btnDwnStudentReportView = null;
    btnDwnEmployeeReportView.setOnClickListener(null);
    btnDwnEmployeeReportView = null;
    itmEmployeeReportView.setOnClickListener(null);
    itmEmployeeReportView = null;
    itmEmployeeAttendanceReportView.setOnClickListener(null);
    itmEmployeeAttendanceReportView = null;
    btnDwnEmployeeAttendanceReportView.setOnClickListener(null);
    btnDwnEmployeeAttendanceReportView = null;
    itmStudentAttendanceReportView.setOnClickListener(null);
    itmStudentAttendanceReportView = null;
    btnDwnStudentAttendanceReportView.setOnClickListener(null);
    btnDwnStudentAttendanceReportView = null;
    itmFeeReportView.setOnClickListener(null);
    itmFeeReportView = null;
    btnDwnFeeReportView.setOnClickListener(null);
    btnDwnFeeReportView = null;
    itmSalaryReportView.setOnClickListener(null);
    itmSalaryReportView = null;
    // After this last pair, none of the 29 listener fields or the target hold a reference, so the
    // binding object keeps nothing alive.
    btnDwnSalaryReportView.setOnClickListener(null);
    btnDwnSalaryReportView = null;
  }
}
