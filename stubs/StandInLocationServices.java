// Stand-in for Google Play services' fused location, which has no Play services app under Robolectric
// (there getLastLocation() never answers). A Robolectric shadow of LocationServices, registered in
// robolectric.properties: getLastLocation() answers the LocationManager's last known GPS location.
package com.example.sos_app_new_server;

import android.app.Activity;
import android.location.LocationManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class StandInLocationServices {
  @Implementation
  protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
    LocationManager lm = activity.getSystemService(LocationManager.class);
    return (FusedLocationProviderClient) Proxy.newProxyInstance(
        FusedLocationProviderClient.class.getClassLoader(), new Class<?>[] {FusedLocationProviderClient.class},
        (proxy, method, args) -> {
          if (method.getName().equals("getLastLocation") && args == null) {
            return Tasks.forResult(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
          }
          // Every other method throws here, whereas in Play services they work, such as
          // requestLocationUpdates.
          throw new UnsupportedOperationException(method.getName());
        });
  }
}
