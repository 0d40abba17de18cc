package com.sylania.common.dashboard.model;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * A group of the dashboard menu: its title and its entries. A group may instead stand for one
 * screen of its own, or open and close its entries; the menus built so far use neither.
 */
public class DashboardModel {

  private final String title;
  private final boolean expandable;
  private final boolean expanded;
  private final List<DashboardSubModel> subList;
  private final Fragment fragment;

  public DashboardModel(String title, boolean expandable, boolean expanded, List<DashboardSubModel> subList, Fragment fragment) {
    this.title = title;
    this.expandable = expandable;
    this.expanded = expanded;
    this.subList = subList;
    this.fragment = fragment;
  }

  public String getTitle() {
    return title;
  }

  public List<DashboardSubModel> getSubList() {
    return subList;
  }

  /**
   * A menu entry: its name, its icon and the screen it opens.
   */
  public static class DashboardSubModel {

    private final String name;
    private final int icon;
    private final Fragment fragment;

    public DashboardSubModel(String name, int icon, Fragment fragment) {
      this.name = name;
      this.icon = icon;
      this.fragment = fragment;
    }

    public String getName() {
      return name;
    }

    public int getIcon() {
      return icon;
    }

    public Fragment getFragment() {
      return fragment;
    }
  }
}
