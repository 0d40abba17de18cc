/*
 * Takes over the title: setTitle and getTitle write and read an added TextView, white at 20 sp,
 * centred in the bar.
 */
package com.sylania.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A Toolbar whose title stands centred.
 */
public class CenterTitleToolbar extends Toolbar {

  /**
   * getTitle answers from this view's text, not from Toolbar's own title state.
   */
  private final TextView titleView;

  public CenterTitleToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    titleView = new TextView(context);
    titleView.setTextColor(Color.WHITE);
    titleView.setTextSize(20);
    addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  @Override
  public void setTitle(CharSequence title) {
    titleView.setText(title);
  }

  @Override
  public CharSequence getTitle() {
    return titleView.getText();
  }
}
