/*
 * Splash screen that blinks a logo and caches the last known device location in shared
 * preferences. When a network and location services are both available, it waits five seconds
 * before routing on the stored login flag. If either is missing, it shows a blocking dialog whose
 * only button closes the splash. A main-thread Handler holds the delayed navigation and is cleared
 * in onDestroy, so a closed splash cannot launch the next screen.
 */
package com.example.sos_app_new_server;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class FlashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before navigateNext runs.
     */
    private static final int SPLASH_SCREEN_TIMEOUT = 5000;
    private ImageView imageView;
    private Animation blinkAnimation;
    private FusedLocationProviderClient fusedLocationClient;
    private SharedPrefHandler sharedPrefHandler;
    /**
     * Created during construction on the main thread, so posted tasks run on the main looper.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        sharedPrefHandler = new SharedPrefHandler(FlashActivity.this);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        imageView = findViewById(R.id.imageView);
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);

        // Set the animation on the ImageView
        imageView.startAnimation(blinkAnimation);
        // Runs before the connectivity check, so a location may still be cached even when the
        // dialog is shown.
        getCurrentLocation();

        if(isConnected()&& LocationUtils.isLocationEnabled(this)) {
            // Use a Handler to delay the initialization of the next activity
            handler.postDelayed(this::navigateNext, SPLASH_SCREEN_TIMEOUT);
        } else {
            showAlertBox();
        }
    }

    private void getCurrentLocation() {
        // Either permission is enough; without both, this returns silently without requesting
        // them.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The result arrives asynchronously and is stored as decimal strings under r_lat and
        // r_lng; a null location leaves earlier values untouched.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    // Got last known location. In some rare situations, this can be null.
                    if (location != null) {
                        sharedPrefHandler.setSharedPreferences("r_lat", String.valueOf(location.getLatitude()));
                        sharedPrefHandler.setSharedPreferences("r_lng", String.valueOf(location.getLongitude()));
                    }
                });
    }

    private boolean isConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // All three must hold; a null NetworkInfo means no active network.
            return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", "Error checking network connectivity: " + e.getMessage());
        }
        // Reached only after an exception, which is treated as offline.
        return false;
    }

    private void navigateNext() {
        Intent intent;
        // Routing by stored flag: NF is rewritten to false and goes to login, false goes to login,
        // and any other value goes to HomeActivity.
        String loginStatus = sharedPrefHandler.getSharedPreferences("login");
        if("NF".equals(loginStatus)){
            sharedPrefHandler.setSharedPreferences("login", "false");
            intent = new Intent(FlashActivity.this, LoginActivty.class);
        }else if ("false".equals(loginStatus)){
            intent = new Intent(FlashActivity.this, LoginActivty.class);
        } else{
            intent = new Intent(FlashActivity.this, HomeActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null); // The splash was left before its time
        super.onDestroy();
    }

    private void showAlertBox() {
        new AlertDialog.Builder(this)
                .setTitle("No Internet and GPS Connection")
                .setMessage("Enable Internet or Wi-Fi and GPS Connection and Restart the Application.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> finish())
                .show();
    }
}
