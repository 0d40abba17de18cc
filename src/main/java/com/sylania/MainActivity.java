package com.sylania;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sylania.app.BaseActivity;
import com.sylania.common.dashboard.DashboardFragment;
import com.sylania.utils.CenterTitleToolbar;

/**
 * Hosts the dashboard and the screens its menu opens, under one toolbar.
 */
public class MainActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    setSupportActionBar((CenterTitleToolbar) findViewById(R.id.toolbar));
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().replace(R.id.container, new DashboardFragment()).commit();
    }
  }

  public void setToolbarTitle(String title) {
    getSupportActionBar().setTitle(title);
  }

  public void setNavigationArrow(boolean show) {
    getSupportActionBar().setDisplayHomeAsUpEnabled(show);
  }

  /**
   * Opens a menu entry's screen over the dashboard; back returns to the dashboard.
   */
  public void openFragment(Fragment fragment, String title) {
    getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    setToolbarTitle(title);
    setNavigationArrow(true);
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }
}
