/*
 * Checks the dashboard that MainActivity shows for different signed-in roles. It covers the
 * auto-advancing notice pager, the grid of menu tiles inside the first row of the menu list, the
 * error view for an empty or failed notice load, and moving from a tile to its screen and back.
 * start builds the activity and waits until its ViewAnimator leaves child 0. The tests then read
 * child 1 as notices shown and child 2 as the error view. pager and tiles look the views up again
 * on each call, so they always follow the activity most recently built by start.
 */
package com.sylania.common.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.gson.JsonArray;
import com.sylania.AppTest;
import com.sylania.MainActivity;
import com.sylania.R;
import com.sylania.teacher.unit_test.TeacherUnitTestFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest extends AppTest {

  /**
   * Replaced by each start call; studentAndAdminGetTheirMenus calls start twice, so the helpers
   * then read the second activity.
   */
  private MainActivity activity;

  private MainActivity start() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final ViewAnimator animator = activity.findViewById(R.id.viewAnimator);
    // The notice load ends asynchronously on either outcome, and both outcomes move the animator
    // off its first child.
    waitFor(() -> animator.getDisplayedChild() != 0);
    return activity;
  }

  private ViewPager pager() {
    return (ViewPager) activity.findViewById(R.id.vpNotices);
  }

  private ViewGroup tiles() {
    RecyclerView menu = activity.findViewById(R.id.recyclerView);
    // The tiles are nested inside row 0 of the menu list, which must already be laid out or this
    // throws.
    return (ViewGroup) menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_tiles);
  }

  private static String name(ViewGroup tile) {
    return ((TextView) tile.findViewById(R.id.txt_name)).getText().toString();
  }

  @Test
  public void teacherSeesTeacherNoticesAndMenu() throws Exception {
    signIn(2, 1, 0);
    start();
    assertEquals(1, ((ViewAnimator) activity.findViewById(R.id.viewAnimator)).getDisplayedChild());
    // This sign-in sees three notices, and three pages are what the wrap test below counts on.
    assertEquals(3, pager().getAdapter().getCount());
    TextView firstTitle = (TextView) pager().getChildAt(0).findViewById(R.id.txt_title);
    assertEquals("Unit test marks", firstTitle.getText().toString());
    // Nine tiles, with "Unit Test" at index 6, which menuEntryEntryOpensItsScreenAndBackReturns
    // clicks.
    assertEquals(9, tiles().getChildCount());
    assertEquals("Attendance", name((ViewGroup) tiles().getChildAt(0)));
    assertEquals("Unit Test", name((ViewGroup) tiles().getChildAt(6)));
  }

  @Test
  public void studentAndAdminGetTheirMenus() throws Exception {
    signIn(4, 0, 1);
    start();
    assertEquals(2, pager().getAdapter().getCount());
    assertEquals("Query Box", name((ViewGroup) tiles().getChildAt(4)));
    // Signing in again and calling start builds a fresh activity, so the same helpers now read the
    // second role's pager and tiles.
    signIn(1, 0, 0);
    start();
    assertEquals(2, pager().getAdapter().getCount());
    assertEquals("Report Download", name((ViewGroup) tiles().getChildAt(2)));
  }

  @Test
  public void pagerAdvancesEveryFiveSecondsAndWraps() throws Exception {
    signIn(2, 1, 0);
    start();
    Looper looper = Looper.getMainLooper();
    // One page per five seconds: after 5 s the pager is on page 1. Another 10 s moves it 1→2→0,
    // wrapping past the third page.
    shadowOf(looper).idleFor(Duration.ofSeconds(5));
    assertEquals(1, pager().getCurrentItem());
    shadowOf(looper).idleFor(Duration.ofSeconds(10));
    assertEquals(0, pager().getCurrentItem());
    // Previous on page 0 stays on 0, so stepping back does not wrap the way the timer does.
    activity.findViewById(R.id.img_prev).performClick();
    assertEquals(0, pager().getCurrentItem());
    shadowOf(looper).idle();
    activity.findViewById(R.id.img_next).performClick();
    assertEquals(1, pager().getCurrentItem());
  }

  @Test
  public void emptyNoticeListShowsTheErrorView() throws Exception {
    // The notices are emptied before the activity starts, so the load returns an empty list and
    // the error view shows "No notices". The menu is still built.
    server.data().add("notices", new JsonArray());
    signIn(2, 1, 0);
    start();
    assertEquals(2, ((ViewAnimator) activity.findViewById(R.id.viewAnimator)).getDisplayedChild());
    assertEquals("No notices", ((TextView) activity.findViewById(R.id.txt_error)).getText().toString());
    assertEquals("Unit Test", name((ViewGroup) tiles().getChildAt(6)));
  }

  @Test
  public void failedLoadShowsItsMessage() throws Exception {
    // Port 1 on loopback refuses the connection. commit writes synchronously, so the endpoint is
    // in place before the activity reads it.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("api_end_point", "http://127.0.0.1:1/api/").commit();
    signIn(2, 1, 0);
    start();
    assertEquals(2, ((ViewAnimator) activity.findViewById(R.id.viewAnimator)).getDisplayedChild());
    assertEquals(activity.getString(R.string.no_connection), ((TextView) activity.findViewById(R.id.txt_error)).getText().toString());
    // The menu is still fully built when the notice load fails.
    assertEquals(9, tiles().getChildCount());
  }

  @Test
  public void menuEntryOpensItsScreenAndBackReturns() throws Exception {
    signIn(2, 1, 0);
    start();
    tiles().getChildAt(6).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
    assertTrue(shown instanceof TeacherUnitTestFragment);
    assertEquals("Unit Test", activity.getSupportActionBar().getTitle().toString());
    // Masks out the home-as-up bit, which is set while a sub-screen shows and cleared again once
    // the dashboard is back.
    assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    activity.onSupportNavigateUp();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
    assertEquals("Dashboard", activity.getSupportActionBar().getTitle().toString());
    assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
  }
}
