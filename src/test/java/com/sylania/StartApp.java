package com.sylania;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here: the stub server on this machine, a signed-in role
 * (-Drole=teacher, student or admin), the manifest's launcher activity; then prints what the
 * screen shows. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

  @Test
  public void start() throws Exception {
    String role = System.getProperty("role", "teacher");
    if (role.equals("student")) {
      signIn(4, 0, 1);
    } else if (role.equals("admin")) {
      signIn(1, 0, 0);
    } else {
      signIn(2, 1, 0);
    }
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    long until = System.currentTimeMillis() + 2000;
    waitFor(() -> System.currentTimeMillis() > until);
    System.out.println("== " + role + " ==");
    print(activity.getWindow().getDecorView());
  }

  private static void print(View view) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
