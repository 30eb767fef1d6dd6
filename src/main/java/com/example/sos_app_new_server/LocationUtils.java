/*
 * Static helpers that test whether the device can supply a location, report that result as a short
 * toast, and open the system location settings screen. Each takes a Context and keeps no state
 * between calls.
 */
package com.example.sos_app_new_server;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Toast;

public class LocationUtils {

    // Method to check if location is enabled
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being on counts as enabled, so a device
        // with only network location on still returns true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    // Method to check and display location status
    public static void checkLocationStatus(Context context) {
        if (isLocationEnabled(context)) {
            Toast.makeText(context, "Location is enabled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Location is disabled", Toast.LENGTH_SHORT).show();
        }
    }

    // Method to open location settings
    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Opens the settings screen without asking for a result, so nothing here learns whether
        // the user changed the setting.
        context.startActivity(intent);
    }
}
