/*
 * Runs the app from its launcher activity through each screen it opens by itself, with no taps.
 * Each screen is built with the exact intent that started it, printed, given five seconds of
 * main-looper time, and then replaced by whatever activity it started. The walk ends when nothing
 * is started or the intent names no component. print() walks the view tree depth-first and writes
 * one line per visible field, button, non-empty text or drawn image.
 */
package com.example.sos_app_new_server;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start (README): the app in Robolectric from the manifest's launcher activity, printing each screen it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Phone.setUp(app);
    // Null when the manifest declares no launcher activity, and then the loop never runs.
    Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    while (next != null && next.getComponent() != null) { // not a system screen (permission request)
      // Passing next keeps its extras for the new screen; a class that is not an Activity fails in
      // asSubclass.
      Activity screen = Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
      System.out.println("== " + screen.getClass().getSimpleName());
      print(screen.getWindow().getDecorView());
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5)); // the splash's 5 s
      // Null when the screen started nothing within those 5 s, which ends the walk.
      next = shadowOf(screen).getNextStartedActivity();
    }
  }

  private static void print(View view) {
    // isShown is false when this view or any parent is not visible; returning here also skips all
    // its children.
    if (!view.isShown()) {
      return;
    }
    // EditText and Button both extend TextView, so they are tested first; otherwise they would
    // print as plain text.
    if (view instanceof EditText) {
      System.out.println("   field: " + ((EditText) view).getHint() + " [" + ((EditText) view).getText() + "]");
    } else if (view instanceof Button) {
      System.out.println("   button: " + ((Button) view).getText());
    } else if (view instanceof TextView && ((TextView) view).length() > 0) {
      System.out.println("   text: " + ((TextView) view).getText());
    } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
      System.out.println("   image");
    }
    // The instanceof test in the condition makes the loop run zero times for a view that is not a
    // group.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      print(((ViewGroup) view).getChildAt(i));
    }
  }
}
