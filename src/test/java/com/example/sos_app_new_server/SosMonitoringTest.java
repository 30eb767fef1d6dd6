/*
 * Robolectric tests of the background SOS monitoring. MyBackgroundService and MyBackgroundWorker
 * ask the server about the rescuer id stored in prefs and play the beep while that rescuer's SOS
 * is open. The server answers sos_status "5" for an open alert and "0" otherwise, so openSos and
 * closeSos switch the outcome. The beep is observed through the shadow of the MediaPlayer the code
 * creates.
 */
package com.example.sos_app_new_server;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class SosMonitoringTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private SosServerStub server;
  private ShadowMediaPlayer beep;

  @Before
  public void setUp() throws Exception {
    server = Phone.setUp(app);
    // Keeps the shadow of the latest MediaPlayer created, so beep stays null until the code
    // creates a player.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> beep = shadow);
    SharedPrefHandler prefs = new SharedPrefHandler(app);
    // The monitored id and last location are set as they would be for a logged-in rescuer.
    prefs.setSharedPreferences("r_id", "SOS400001");
    prefs.setSharedPreferences("r_lat", String.valueOf(Phone.LAT));
    prefs.setSharedPreferences("r_lng", String.valueOf(Phone.LNG));
  }

  @Test
  public void beepsWhileAnSosIsOpenAndStopsWhenItCloses() throws Exception {
    server.register(new Rescuer("SOS400001", "Noor", "9111111111", "noor@mail.example", "5 Road", "noor12"));
    server.openSos("SOS400001");
    MyBackgroundService service = Robolectric.buildService(MyBackgroundService.class).create().startCommand(0, 1).get();
    Notification notification = shadowOf(service).getLastForegroundNotification();
    assertEquals("Monitoring SOS status...", shadowOf(notification).getContentText().toString());
    // STARTED here means the first open-status answer started the player.
    Phone.waitFor(() -> beep != null && beep.getState() == State.STARTED);

    server.closeSos("SOS400001");
    // Nine seconds after the close the player is still STARTED, so no new status has been acted on
    // yet.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
    assertEquals(State.STARTED, beep.getState());
    // One more second, 10 s in all, lets the next status check run; its answer releases the
    // player, which leaves it in END.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    Phone.waitFor(() -> beep.getState() == State.END);
  }

  @Test
  public void workerSoundsTheOpenSosBeforeItsRunEnds() {
    server.register(new Rescuer("SOS400001", "Noor", "9111111111", "noor@mail.example", "5 Road", "noor12"));
    server.openSos("SOS400001");
    // Built by hand with a direct executor, so no WorkManager takes part.
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
        null, 0, Runnable::run, null, null, null, null);
    // doWork runs on the test thread, and the beep must already be STARTED when it returns, with
    // no looper time given.
    assertEquals(Result.success(), new MyBackgroundWorker(app, params).doWork());
    assertEquals(State.STARTED, beep.getState());
  }

  @Test
  public void stopsItselfWithoutLocationPermission() {
    // Only fine location is denied; coarse stays granted from Phone.setUp.
    shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION);
    MyBackgroundService service = Robolectric.buildService(MyBackgroundService.class).create().startCommand(0, 1).get();
    // The service stops itself and never posts its foreground notification.
    assertTrue(shadowOf(service).isStoppedBySelf());
    assertNull(shadowOf(service).getLastForegroundNotification());
  }
}
