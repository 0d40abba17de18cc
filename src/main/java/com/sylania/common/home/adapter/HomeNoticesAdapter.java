/*
 * Shows notices in a ViewPager, one inflated page per notice. addItems appends to the list and
 * refreshes the count. instantiateItem builds the page for a position, adds it to the container
 * and returns the page itself as the key. That is why isViewFromObject compares identity and
 * destroyItem casts the key back to a View.
 */
package com.sylania.common.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylania.R;
import com.sylania.server.HomeNoticesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A page for each notice: its title, its text and its date.
 */
public class HomeNoticesAdapter extends PagerAdapter {

  private final Context context;
  private final List<HomeNoticesResponse.DataBean> items = new ArrayList<>();

  public HomeNoticesAdapter(Context context) {
    this.context = context;
  }

  /**
   * Appends rather than replaces, so calling it twice with the same notices shows each one twice.
   */
  public void addItems(List<HomeNoticesResponse.DataBean> notices) {
    items.addAll(notices);
    notifyDataSetChanged();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    HomeNoticesResponse.DataBean notice = items.get(position);
    // attachToRoot is false so that the page is added only once, by the addView below.
    View page = LayoutInflater.from(context).inflate(R.layout.item_notice, container, false);
    ((TextView) page.findViewById(R.id.txt_title)).setText(notice.getTitle());
    ((TextView) page.findViewById(R.id.txt_desc)).setText(notice.getDescription());
    ((TextView) page.findViewById(R.id.txt_date)).setText(notice.getNotice_date());
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
