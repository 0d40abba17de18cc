/*
 * Connects EditUnitTestActivity's view fields and its click handler to the views of the activity's
 * window, and later undoes that link. The constructor looks up each required view by id and stores
 * it in the matching target field. For the six clickable views it also installs a debouncing
 * listener that forwards to target.onViewClicked and keeps the view in a field of this object.
 * unbind may run only once: it nulls the target's fields, detaches the listeners and drops the
 * kept views.
 */
package com.sylania.teacher.unit_test.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylania.R;
import com.sylania.utils.CenterTitleToolbar;

public class EditUnitTestActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as released.
   */
  private EditUnitTestActivity target;

  private View txtStandardView;
  private View txtClassView;
  private View txtSubjectView;
  private View txtTestDateView;
  private View btnSubmitView;
  private View imgAttachmentView;

  @UiThread
  public EditUnitTestActivity_ViewBinding(EditUnitTestActivity target) {
    // The window's decor view is used as the root to search, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUnitTestActivity_ViewBinding(final EditUnitTestActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field when the id is missing from
    // the layout or the view has a different type, so a layout change shows up as soon as the
    // screen opens rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CenterTitleToolbar.class);
    // Fetched as a plain View first because the same object is needed both for the typed field and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.txt_standard, "field 'txtStandard' and method 'onViewClicked'");
    target.txtStandard = Utils.castView(view, R.id.txt_standard, "field 'txtStandard'", TextView.class);
    // Kept so unbind can remove the listener without going through the target.
    txtStandardView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four text fields, submit and the attachment button all call the one onViewClicked,
        // which has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_class, "field 'txtClass' and method 'onViewClicked'");
    target.txtClass = Utils.castView(view, R.id.txt_class, "field 'txtClass'", TextView.class);
    txtClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_subject, "field 'txtSubject' and method 'onViewClicked'");
    target.txtSubject = Utils.castView(view, R.id.txt_subject, "field 'txtSubject'", TextView.class);
    txtSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_test_date, "field 'txtTestDate' and method 'onViewClicked'");
    target.txtTestDate = Utils.castView(view, R.id.txt_test_date, "field 'txtTestDate'", TextView.class);
    txtTestDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners; unlike the test date, the start and end time text
    // views get no click handling here.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etTotalMarks = Utils.findRequiredViewAsType(source, R.id.et_total_marks, "field 'etTotalMarks'", EditText.class);
    target.etPassMarks = Utils.findRequiredViewAsType(source, R.id.et_pass_marks, "field 'etPassMarks'", EditText.class);
    target.etPoorMarks = Utils.findRequiredViewAsType(source, R.id.et_poor_marks, "field 'etPoorMarks'", EditText.class);
    target.etAvgMarks = Utils.findRequiredViewAsType(source, R.id.et_avg_marks, "field 'etAvgMarks'", EditText.class);
    target.txtstarttime = Utils.findRequiredViewAsType(source, R.id.txt_starttime, "field 'txtstarttime'", TextView.class);
    target.txtendtime = Utils.findRequiredViewAsType(source, R.id.txt_endtime, "field 'txtendtime'", TextView.class);
    target.etGoodMarks = Utils.findRequiredViewAsType(source, R.id.et_good_marks, "field 'etGoodMarks'", EditText.class);
    target.etExcellentMarks = Utils.findRequiredViewAsType(source, R.id.et_excellent_marks, "field 'etExcellentMarks'", EditText.class);
    target.recyclerViewAttachmet = Utils.findRequiredViewAsType(source, R.id.recyclerView_attachmet, "field 'recyclerViewAttachmet'", RecyclerView.class);
    // Submit and attachment have no target field, only the handler, so the local reference is the
    // only one kept.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_attachment, "method 'onViewClicked'");
    imgAttachmentView = view;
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
    EditUnitTestActivity target = this.target;
    // A second unbind fails here instead of running into the already nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step throws.
    this.target = null;

    target.toolbar = null;
    target.txtStandard = null;
    target.txtClass = null;
    target.txtSubject = null;
    target.txtTestDate = null;
    target.etTitle = null;
    target.etDesc = null;
    target.etTotalMarks = null;
    target.etPassMarks = null;
    target.etPoorMarks = null;
    target.etAvgMarks = null;
    target.txtstarttime = null;
    target.txtendtime = null;
    target.etGoodMarks = null;
    target.etExcellentMarks = null;
    target.recyclerViewAttachmet = null;

    // Each anonymous listener captures the target activity, so removing them stops the views from
    // keeping the activity reachable.
    txtStandardView.setOnClickListener(null);
    txtStandardView = null;
    txtClassView.setOnClickListener(null);
    txtClassView = null;
    txtSubjectView.setOnClickListener(null);
    txtSubjectView = null;
    txtTestDateView.setOnClickListener(null);
    txtTestDateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgAttachmentView.setOnClickListener(null);
    imgAttachmentView = null;
  }
}
