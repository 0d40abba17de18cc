/*
 * Stand-in for com.github.aakira:expandable-layout, which no registry here serves: a
 * RelativeLayout that expands (shows its children) and collapses, without animation. It starts as
 * the layout's visibility says.
 */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

  public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean isExpanded() {
    return getVisibility() == VISIBLE;
  }

  public void toggle() {
    setVisibility(isExpanded() ? GONE : VISIBLE);
  }
}
