/*
 * Fills DashboardFragment's view fields from the given source view, throwing if a required id is
 * missing or has the wrong type. Clicks on the next and previous images both go to
 * target.onViewClicked, which must tell them apart by view id. Only a constructor with an explicit
 * source exists, so the caller passes the fragment's inflated view. unbind clears the fields and
 * both listeners, and may run only once.
 */
package com.sylania.common.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylania.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View imgNextView;
  private View imgPrevView;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    target.vpNotices = Utils.findRequiredViewAsType(source, R.id.vpNotices, "field 'vpNotices'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    imgNextView = view;
    // Debounced, so quick repeat taps do not reach onViewClicked more than once at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_prev, "field 'imgPrev' and method 'onViewClicked'");
    target.imgPrev = Utils.castView(view, R.id.img_prev, "field 'imgPrev'", ImageView.class);
    imgPrevView = view;
    // Same debounced handler as for next; the clicked view passed in is how onViewClicked tells
    // the two apart.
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
    DashboardFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtError = null;
    target.viewAnimator = null;
    target.vpNotices = null;
    target.imgNext = null;
    target.imgPrev = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    imgPrevView.setOnClickListener(null);
    imgPrevView = null;
  }
}
