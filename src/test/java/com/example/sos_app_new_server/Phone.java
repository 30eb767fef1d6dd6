package com.example.sos_app_new_server;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part: the phone's state that a user or the device would give, and the SOS server stand-in. */
class Phone {
  /**
   * Tests compare the stored location against String.valueOf of these values.
   */
  static final double LAT = 12.9716, LNG = 77.5946;

  /** Network up (Robolectric's default), GPS on with a last known location, location allowed, beep known. */
  static SosServerStub setUp(Application app) throws IOException {
    shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    LocationManager locationManager = app.getSystemService(LocationManager.class);
    shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, true);
    Location location = new Location(GPS_PROVIDER);
    location.setLatitude(LAT);
    location.setLongitude(LNG);
    // This gives the fix a current timestamp. Without it, the Location's time stays 0.
    location.setTime(System.currentTimeMillis());
    shadowOf(locationManager).simulateLocation(location);
    // ShadowMediaPlayer gets the beep's source with a 60 000 ms length and a 0 ms preparation
    // delay.
    ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.beep),
        new ShadowMediaPlayer.MediaInfo(60_000, 0));
    return SosServerStub.start();
  }

  /** Runs the main looper until the server's answer has reached the app. */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // 250 tries of 20 ms give the server thread at least 5 s. Each idle runs the callbacks it
    // posted.
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idle();
    }
    // The condition is checked once more, so a success on the last try still passes.
    assertTrue("timed out", condition.getAsBoolean());
  }
}
