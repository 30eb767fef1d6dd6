/*
 * Robolectric tests of the screens that need no account: the splash's routing by the stored login
 * flag and by network state, navigation from Home through the menu, and the call confirmation on
 * Contact us. Time moves only through idleFor on the main looper, so a delay can be pinned between
 * two clock readings. Next screens are read from the intents each activity started, which
 * Robolectric records instead of launching.
 */
package com.example.sos_app_new_server;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPrefHandler prefs = new SharedPrefHandler(app);

  @Before
  public void setUp() throws Exception {
    Phone.setUp(app);
  }

  /**
   * Builds a splash and returns the intent it starts. Nothing may start by 4900 ms, and the splash
   * must have finished by 5100 ms, which places its delay in that 200 ms window. Each call builds
   * a new splash, so one test can call this twice.
   */
  private Intent splashThenNext() {
    ShadowChoreographer.setPaused(true); // the logo blinks forever
    FlashActivity splash = Robolectric.buildActivity(FlashActivity.class).setup().get();
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
    assertEquals(null, shadowOf(splash).getNextStartedActivity());
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    assertTrue(splash.isFinishing());
    return shadowOf(splash).getNextStartedActivity();
  }

  @Test
  public void splashStoresLocationAndGoesToLoginOnFirstStart() {
    assertEquals(LoginActivty.class.getName(), splashThenNext().getComponent().getClassName());
    // A first start writes "false" to login.
    assertEquals("false", prefs.getSharedPreferences("login"));
    // Coordinates are stored as String.valueOf of the GPS fix, e.g. "12.9716" for the latitude.
    assertEquals(String.valueOf(Phone.LAT), prefs.getSharedPreferences("r_lat"));
    assertEquals(String.valueOf(Phone.LNG), prefs.getSharedPreferences("r_lng"));
  }

  @Test
  public void splashGoesHomeWhenLoggedInAndToLoginWhenLoggedOut() {
    // "true" routes to Home; "false" routes to login, as a first start does.
    prefs.setSharedPreferences("login", "true");
    assertEquals(HomeActivity.class.getName(), splashThenNext().getComponent().getClassName());
    prefs.setSharedPreferences("login", "false");
    assertEquals(LoginActivty.class.getName(), splashThenNext().getComponent().getClassName());
  }

  @Test
  public void splashWithoutNetworkShowsAlertAndOkClosesIt() {
    // A null active network makes the splash treat the phone as offline.
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    FlashActivity splash = Robolectric.buildActivity(FlashActivity.class).setup().get();
    // The alert is up right after setup, before any looper time passes.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("No Internet and GPS Connection",
        ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
    assertTrue(splash.isFinishing());
    // Six seconds go past the 5 s splash delay and still nothing starts, so the offline splash
    // never moves on.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
    assertEquals(null, shadowOf(splash).getNextStartedActivity());
  }

  /**
   * Clicks a view, runs 10 ms of posted work, and returns the intent the activity started, or
   * null; that intent is removed from the record.
   */
  private static Intent click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void homeMenuAboutAndBackToMenu() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // Home's creation has already asked for the monitoring service.
    assertEquals(MyBackgroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    Intent menu = click(home, R.id.btn_home_menu);
    assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
    MenuActivity menuActivity = Robolectric.buildActivity(MenuActivity.class, menu).setup().get();
    Intent about = click(menuActivity, R.id.card1);
    assertEquals(AboutAppActivity.class.getName(), about.getComponent().getClassName());
    AboutAppActivity aboutActivity = Robolectric.buildActivity(AboutAppActivity.class, about).setup().get();
    // Back from About starts a new MenuActivity, because the earlier menu finished itself.
    aboutActivity.onBackPressed();
    assertEquals(MenuActivity.class.getName(), shadowOf(aboutActivity).getNextStartedActivity().getComponent().getClassName());
    // A fresh menu is needed for Contact us, since the previous one finished on its About click.
    assertEquals(ConatctUsActivity.class.getName(),
        click(Robolectric.buildActivity(MenuActivity.class).setup().get(), R.id.card2).getComponent().getClassName());
  }

  @Test
  public void contactUsCallsAfterConfirmation() {
    ConatctUsActivity contact = Robolectric.buildActivity(ConatctUsActivity.class).setup().get();
    // The phone-number image asks for confirmation before anything is started.
    contact.findViewById(R.id.img_mno).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("Do you want to make a call?",
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
    Intent call = shadowOf(contact).getNextStartedActivity();
    // ACTION_DIAL only opens the dialer with the number filled in, so it needs no CALL_PHONE
    // permission.
    assertEquals(Intent.ACTION_DIAL, call.getAction());
    // The number is compared as raw text with its space, not URI-encoded.
    assertEquals("tel:+9100000 00001", call.getDataString());
  }
}
