/*
 * Builds the home screen: a paged strip of notices on top and, below it, a menu of feature screens
 * chosen by the signed-in user's role. Init asks the server for the notices and sends user type T,
 * S or A, depending on whether the teacher id or, failing that, the student id is non-zero. Every
 * reply, whether success or failure, goes through setData, which stores the list in data, fills
 * the pager and builds the role's menu. A handler loop, posted in onResume and removed in onPause,
 * reads data to turn the pager every DELAY ms, and the arrow buttons move it by hand.
 */
package com.sylania.common.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylania.MainActivity;
import com.sylania.R;
import com.sylania.admin.admin_report.AdminReportsFragment;
import com.sylania.admin.chat.AdminChatMainFragment;
import com.sylania.admin.dashboard.employee.AdminEmployeeDashboardFragment;
import com.sylania.admin.dashboard.student.AdminStudentDashboardFragment;
import com.sylania.admin.fee.AdminFeeFragment;
import com.sylania.admin.gallery.AdminGalleryListFragment;
import com.sylania.admin.notice.AdminNoticeBoardsFragment;
import com.sylania.admin.time_table.AdminTimeTableFragment;
import com.sylania.app.BaseFragment;
import com.sylania.app.SylaNiaApp;
import com.sylania.change_password.ChangePasswordFragment;
import com.sylania.common.dashboard.adapter.DashboardAdapter;
import com.sylania.common.dashboard.model.DashboardModel;
import com.sylania.common.home.adapter.HomeNoticesAdapter;
import com.sylania.common.notice.NoticesFragment;
import com.sylania.parent.grievance.ParentGrievanceFragment;
import com.sylania.server.HomeNoticesParams;
import com.sylania.server.HomeNoticesResponse;
import com.sylania.student.attendance.StudentAttendanceFragment;
import com.sylania.student.fee_history.StudentFeesFragment;
import com.sylania.student.home_assesment.StudentHomeAssignmentFragment;
import com.sylania.student.homework.StudentHomeWorkFragment;
import com.sylania.student.jee_neet.StudentJNUnitTestFragment;
import com.sylania.student.periods.StudentLectureFragment;
import com.sylania.student.unit_test.StudentUnitTestFragment;
import com.sylania.teacher.attendance.TeacherAttendanceFragment;
import com.sylania.teacher.event.EventsFragment;
import com.sylania.teacher.home_assignment.TeacherHomeAssignmentFragment;
import com.sylania.teacher.homework.TeacherHomeWorkFragment;
import com.sylania.teacher.jee_neet.TeacherJNUnitTestFragment;
import com.sylania.teacher.leave.TeacherLeaveFragment;
import com.sylania.teacher.manager.AppManager;
import com.sylania.teacher.manager.common.callbacks.CommonCallbacks;
import com.sylania.teacher.parent_contact.ParentContactFragment;
import com.sylania.teacher.periods.TeacherLectureFragment;
import com.sylania.teacher.unit_test.TeacherUnitTestFragment;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends BaseFragment implements CommonCallbacks.GetHomeNoticesCallbacks{

  /**
   * Milliseconds between automatic pager turns, and also between checks while the notices have not
   * yet arrived.
   */
  private static final long DELAY = 5000L;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.txt_error)
  TextView txtError;
  @BindView(R.id.viewAnimator)
  ViewAnimator viewAnimator;
  @BindView(R.id.vpNotices)
  ViewPager vpNotices;
  @BindView(R.id.img_next)
  ImageView imgNext;
  @BindView(R.id.img_prev)
  ImageView imgPrev;
  DashboardAdapter homeAppsAdapter;
  private AppManager amInstance;
  private HomeNoticesAdapter homeNoticesAdapter;
  private Handler handler = new Handler();
  // Advances the notice pager every DELAY ms, wrapping to the first page.
  private Runnable runnable = new Runnable() {

    @Override

    public void run() {
      // With no notices the runnable does not repost, which ends the loop until the next onResume.
      // Before the notices have arrived (data null) it looks again one DELAY later.
      if (data!=null&&data.size()>0) {
        // With 3 notices the pager goes 0, 1, 2 and then back to 0, rather than asking for page 3.
        if (vpNotices.getCurrentItem() == data.size() - 1)
          vpNotices.setCurrentItem(0);
        else
          vpNotices.setCurrentItem(vpNotices.getCurrentItem() + 1);
        handler.postDelayed(this, DELAY);
      } else if (data == null) {
        handler.postDelayed(this, DELAY);
      }
    }
  };
  /**
   * Notices from the last reply, shared with the runnable. It is null until the first reply, and
   * an empty list after a reply with no notices or after an error.
   */
  private List<HomeNoticesResponse.DataBean> data;


  /**
   * Lazily made manager used for the notice request.
   */
  private AppManager getAMInstance() {
    if (amInstance == null) {
      amInstance = new AppManager();
    }
    return amInstance;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((MainActivity) getActivity()).setToolbarTitle(getString(R.string.dashboard));
    ((MainActivity) getActivity()).setNavigationArrow(false);
    Init();
  }

  /**
   * Called from onActivityCreated, so the notices are fetched when the view is set up, not on each
   * resume.
   */
  private void Init() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    HomeNoticesParams params = new HomeNoticesParams();
    params.setUserID(String.valueOf(SylaNiaApp.getInstance().getUserID()));
    // Teacher is tested before student, and setData tests the same ids in the same order, so the
    // user type sent always matches the menu built. A user with neither id is sent as "A" and gets
    // the admin menu.
    if (SylaNiaApp.getInstance().getTeacherID() != 0) {
      params.setUserType("T");
    } else if (SylaNiaApp.getInstance().getStudentID() != 0) {
      params.setUserType("S");
    } else{
      params.setUserType("A");
    }
    params.setDateTime(SylaNiaApp.getInstance().currentDate());
    getAMInstance().getCMInstance().getHomeNotices(params,this);
  }

  @Override
  public void onHomeNoticesLoaded(HomeNoticesResponse response) {
    // Non-empty notices go straight to setData, which ends by showing child 1.
    if ((response.getData() != null)
        && (response.getData().size() > 0)) {
      setData(response.getData());
    } else {
      // The menu is built inside setData, so it is called with no notices too; child 2 then shows
      // in place of the notices.
      setData(new ArrayList<HomeNoticesResponse.DataBean>());
      // This must come after setData, because setData ends by showing child 1 and would otherwise
      // hide the empty view.
      viewAnimator.setDisplayedChild(2);
    }
  }

  @Override
  public void onHomeNoticesLoadFailedWithServerError(String message) {
    // Same order as the empty case: the menu is built first, then child 2 replaces the notices and
    // shows the server's text.
    setData(new ArrayList<HomeNoticesResponse.DataBean>());
    viewAnimator.setDisplayedChild(2);
    txtError.setText(message);
  }

  @Override
  public void onHomeNoticesLoadFailedWithDeviceError(int message) {
    setData(new ArrayList<HomeNoticesResponse.DataBean>());
    viewAnimator.setDisplayedChild(2);
    // The device-error message arrives as a string resource id, so it is resolved with getString.
    txtError.setText(getString(message));
  }

  private void setData(List<HomeNoticesResponse.DataBean> data) {
    // Stored before anything else so that the runnable's next run sees this list; an empty list
    // makes the runnable stop reposting.
    this.data = data;
    // A fresh pager adapter on each call, so notices from an earlier reply are not kept.
    homeNoticesAdapter = new HomeNoticesAdapter(getActivity());
    vpNotices.setAdapter(homeNoticesAdapter);
    homeNoticesAdapter.addItems(data);
    List<DashboardModel> beans = new ArrayList<>();
    // Each branch builds one DashboardModel group that holds the role's tiles in display order.
    if(SylaNiaApp.getInstance().getTeacherID() != 0) {
      List<DashboardModel.DashboardSubModel> subList = new ArrayList<>();
      // Every tile creates its target fragment here, on each setData call, whether or not the tile
      // is ever opened.
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.attendance), R.drawable.ic_attendance, new TeacherAttendanceFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.homework), R.drawable.ic_homework,new TeacherHomeWorkFragment()));
      // Each of these tests compares two fixed literals, so its result is the same on every run.
      // As written, the teacher list gets periods, leave, parent contact, the unit_test label and
      // the events label, but not home assessment or the jee_neet_unit_test tile.
      if(!"schoolalpha".equalsIgnoreCase("schoolbeta")) {
        subList.add(new DashboardModel.DashboardSubModel(getString(R.string.periods), R.drawable.ic_periods, new TeacherLectureFragment()));
      }
      if(!"schoolalpha".equalsIgnoreCase("schoolgamma")) {
        subList.add(new DashboardModel.DashboardSubModel(getString(R.string.leave), R.drawable.ic_leave, new TeacherLeaveFragment()));
      }
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.notices), R.drawable.ic_notice, new NoticesFragment()));
      if(("schoolalpha".equalsIgnoreCase("schooldelta"))){
        subList.add(new DashboardModel.DashboardSubModel(getString(R.string.home_assessment), R.drawable.ic_unit_test, new TeacherHomeAssignmentFragment()));
      }
      // The second operand compares a literal with itself, which is false once negated, so the
      // outcome rests on the first operand alone.
      if((!"schoolalpha".equalsIgnoreCase("schooldelta")) || (!"schoolalpha".equalsIgnoreCase("schoolalpha"))){
        subList.add(new DashboardModel.DashboardSubModel(getString(R.string.parent_contact), R.drawable.ic_contact_parent, new ParentContactFragment()));
      }
      subList.add(new DashboardModel.DashboardSubModel(("schoolalpha".equalsIgnoreCase("schooldelta"))?getString(R.string.cycle_test):getString(R.string.unit_test), R.drawable.ic_unit_test, new TeacherUnitTestFragment()));
      if(("schoolalpha".equalsIgnoreCase("schoolbeta"))){
        subList.add(new DashboardModel.DashboardSubModel(getString(R.string.jee_neet_unit_test), R.drawable.ic_unit_test, new TeacherJNUnitTestFragment()));
      }
      subList.add(new DashboardModel.DashboardSubModel(("schoolalpha".equalsIgnoreCase("schooldelta"))?getString(R.string.ALMANAC):getString(R.string.events), R.drawable.ic_events, new EventsFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.change_password), R.drawable.ic_password,new ChangePasswordFragment()));
      beans.add(new DashboardModel(getString(R.string.acedamics), false, false, subList, null));
    }else if(SylaNiaApp.getInstance().getStudentID() != 0) {

      List<DashboardModel.DashboardSubModel> subList = new ArrayList<>();
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.attendance), R.drawable.ic_attendance, new StudentAttendanceFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.homework), R.drawable.ic_homework,new StudentHomeWorkFragment()));
      // The same fixed tests decide the student list: it gets periods, fees history, the unit_test
      // label and the events label, but not the jee_neet_unit_test or home assessment tiles.
      if(!"schoolalpha".equalsIgnoreCase("schoolbeta")) {
        subList.add(new DashboardModel.DashboardSubModel(getString(R.string.periods), R.drawable.ic_periods, new StudentLectureFragment()));
      }
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.notices), R.drawable.ic_notice, new NoticesFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.querybox), R.drawable.ic_complain, new ParentGrievanceFragment()));
      subList.add(new DashboardModel.DashboardSubModel(("schoolalpha".equalsIgnoreCase("schooldelta"))?getString(R.string.cycle_test):getString(R.string.unit_test), R.drawable.ic_unit_test, new StudentUnitTestFragment()));
      if(("schoolalpha".equalsIgnoreCase("schoolbeta"))){
        subList.add(new DashboardModel.DashboardSubModel(getString(R.string.jee_neet_unit_test), R.drawable.ic_unit_test, new StudentJNUnitTestFragment()));
      }
      subList.add(new DashboardModel.DashboardSubModel(("schoolalpha".equalsIgnoreCase("schooldelta"))?getString(R.string.ALMANAC):getString(R.string.events), R.drawable.ic_events, new EventsFragment()));
      if(!"schoolalpha".equalsIgnoreCase("schoolbeta")) {
        subList.add(new DashboardModel.DashboardSubModel(getString(R.string.fees_history), R.drawable.ic_fees,new StudentFeesFragment()));
      }
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.change_password), R.drawable.ic_password,new ChangePasswordFragment()));
      if(("schoolalpha".equalsIgnoreCase("schooldelta"))){
        subList.add(new DashboardModel.DashboardSubModel(getString(R.string.home_assessment), R.drawable.ic_unit_test, new StudentHomeAssignmentFragment()));
      }
      beans.add(new DashboardModel(getString(R.string.acedamics), false, false, subList, null));

    }else{
      // Reached when both the teacher id and the student id are 0. The only literal test in this
      // list picks the events label, and the group is titled with the reports string.
      List<DashboardModel.DashboardSubModel> subList = new ArrayList<>();
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.student_attendace_report), R.drawable.ic_attendance, new AdminStudentDashboardFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.employee_attendace_report), R.drawable.ic_user_36dp,new AdminEmployeeDashboardFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.report_download), R.drawable.ic_download_36dp, new AdminReportsFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.discussion), R.drawable.ic_discussion, new AdminChatMainFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.notice_board), R.drawable.ic_notice, new AdminNoticeBoardsFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.time_table), R.drawable.ic_periods,new AdminTimeTableFragment()));
      subList.add(new DashboardModel.DashboardSubModel(("schoolalpha".equalsIgnoreCase("schooldelta"))?getString(R.string.ALMANAC):getString(R.string.events), R.drawable.ic_events, new EventsFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.gallery), R.drawable.ic_photo_album,new AdminGalleryListFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.fees), R.drawable.ic_fees,new AdminFeeFragment()));
      subList.add(new DashboardModel.DashboardSubModel(getString(R.string.change_password), R.drawable.ic_password,new ChangePasswordFragment()));
      beans.add(new DashboardModel(getString(R.string.reports), false, false, subList, null));
    }
    // The menu adapter is replaced on every call, so each reply redraws the whole menu.
    homeAppsAdapter = new DashboardAdapter(getActivity());
    recyclerView.setAdapter(homeAppsAdapter);
    homeAppsAdapter.addItems(beans);
    // Child 1 shows the notices; child 2 is the empty or error view. The menu shows below both.
    viewAnimator.setDisplayedChild(1);


  }

  @Override
  public void onResume() {
    super.onResume();
    // Posted with DELAY rather than 0, so the first turn comes one interval after the screen
    // shows. Resuming after an empty reply runs the runnable once, and it stops again at once.
    handler.postDelayed(runnable, DELAY);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Removing the runnable keeps the pager still while the fragment is not resumed.
    handler.removeCallbacks(runnable);
  }


  @OnClick({R.id.img_next, R.id.img_prev})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_next:
        // ViewPager clamps out-of-range positions, so "next" on the last page and "previous" on
        // the first leave the pager where it is; unlike the runnable, the arrows do not wrap.
        vpNotices.setCurrentItem(vpNotices.getCurrentItem() + 1);

        break;
      case R.id.img_prev:
        vpNotices.setCurrentItem(vpNotices.getCurrentItem() - 1);

        break;
    }
  }
}
