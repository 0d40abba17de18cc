/*
 * Attaches TeacherUnitTestDetailsActivity's toolbar and twelve display TextViews to its layout,
 * and routes the floating add button's clicks through a debounced listener to onViewClicked. The
 * text fields are only looked up and cast, with no listeners. The add button is the one view that
 * gets a listener and the only one this object keeps, so that unbind can detach it.
 */
package com.sylania.teacher.unit_test.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylania.R;
import com.sylania.utils.CenterTitleToolbar;

public class TeacherUnitTestDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind, which treats null as already cleared.
   */
  private TeacherUnitTestDetailsActivity target;

  private View fabAddView;

  @UiThread
  public TeacherUnitTestDetailsActivity_ViewBinding(TeacherUnitTestDetailsActivity target) {
    // Looks ids up from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherUnitTestDetailsActivity_ViewBinding(final TeacherUnitTestDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fails here unless the layout's toolbar is a CenterTitleToolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CenterTitleToolbar.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txtClass'", TextView.class);
    target.txtStandard = Utils.findRequiredViewAsType(source, R.id.txt_standard, "field 'txtStandard'", TextView.class);
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txt_subject, "field 'txtSubject'", TextView.class);
    target.txtTestDate = Utils.findRequiredViewAsType(source, R.id.txt_test_date, "field 'txtTestDate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtTotalMarks = Utils.findRequiredViewAsType(source, R.id.txt_total_marks, "field 'txtTotalMarks'", TextView.class);
    target.txtPassMarks = Utils.findRequiredViewAsType(source, R.id.txt_pass_marks, "field 'txtPassMarks'", TextView.class);
    target.txtGoodMarks = Utils.findRequiredViewAsType(source, R.id.txt_good_marks, "field 'txtGoodMarks'", TextView.class);
    target.txtAvgMarks = Utils.findRequiredViewAsType(source, R.id.txt_avg_marks, "field 'txtAvgMarks'", TextView.class);
    target.txtExcellentMarks = Utils.findRequiredViewAsType(source, R.id.txt_excellent_marks, "field 'txtExcellentMarks'", TextView.class);
    target.txtPoorMarks = Utils.findRequiredViewAsType(source, R.id.txt_poor_marks, "field 'txtPoorMarks'", TextView.class);
    // fab_add has no field in the activity; its only link there is the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.fab_add, "method 'onViewClicked'");
    fabAddView = view;
    // Drops a click while an earlier debounced click's re-enabling is still pending on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherUnitTestDetailsActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtClass = null;
    target.txtStandard = null;
    target.txtSubject = null;
    target.txtTestDate = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtTotalMarks = null;
    target.txtPassMarks = null;
    target.txtGoodMarks = null;
    target.txtAvgMarks = null;
    target.txtExcellentMarks = null;
    target.txtPoorMarks = null;

    // The listener holds the activity, so it is detached before the button reference is dropped.
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
