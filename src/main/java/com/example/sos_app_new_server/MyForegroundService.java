/*
 * Foreground service that checks the logged-in rescuer's SOS status every 10 seconds, using the id
 * and coordinates stored in SharedPreferences. A status of "5" on the first returned record plays
 * a beep; any other status stops the beep and frees the player. The repeating task is built in
 * onCreate, restarted on each start command once the fine-location permission is confirmed, and
 * removed in onDestroy. The channel id "sos_channel" and notification id 1 are the same values
 * MyBackgroundService uses.
 */
package com.example.sos_app_new_server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyForegroundService extends Service {

    private static final String CHANNEL_ID = "sos_channel";
    private static final int NOTIFICATION_ID = 1;
    private Handler handler;
    private Runnable sosTask;
    /**
     * Milliseconds between the start of one check and the start of the next.
     */
    private static final int DEFAULT_INTERVAL = 10000; // 10 seconds
    private MediaPlayer mediaPlayer;
    private SharedPrefHandler sharedPrefHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        sharedPrefHandler = new SharedPrefHandler(getApplicationContext());
        // Bound to the main thread's looper, which also receives the Retrofit callbacks, so the
        // player is only used from one thread.
        handler = new Handler();
        sosTask = new Runnable() {
            @Override
            public void run() {
                String rescuerId = sharedPrefHandler.getSharedPreferences("r_id");
                String str_latitude = sharedPrefHandler.getSharedPreferences("r_lat");
                String str_longitude = sharedPrefHandler.getSharedPreferences("r_lng");

                // A missing id skips the request silently but still keeps the loop going.
                if (rescuerId != null) {
                    checkSosStatus(rescuerId, str_latitude, str_longitude);
                }

                // Schedule the next execution after the interval
                handler.postDelayed(this, DEFAULT_INTERVAL);
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (checkPermissions()) {
            // Start the foreground service
            startForeground(NOTIFICATION_ID, createNotification("Monitoring SOS status..."));

            // Start the repeating task, once however often the service is started
            handler.removeCallbacks(sosTask);
            handler.post(sosTask);
        } else {
            Log.e("MyForegroundService", "Missing necessary permissions.");
            // The service stops without ever entering the foreground.
            stopSelf(); // Stop the service if permissions are not granted
        }
        // After being killed, the service is recreated with a null intent, which onStartCommand
        // does not read.
        return START_STICKY; // Ensure the service restarts after being killed
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null; // Not used in this context
    }

    private boolean checkPermissions() {
        // Only the fine-location grant is needed to start monitoring.
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private Notification createNotification(String message) {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("SOS Monitoring Service")
                .setContentText(message)
                .setSmallIcon(R.drawable.baseline_apps_24)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    private void createNotificationChannel() {
        // Channels exist only from Android 8.0; on older devices the builder ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "SOS Monitoring",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Monitors SOS status in the background.");
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * A new Retrofit client is built for every check.
     */
    private void checkSosStatus(String rescuerId, String str_latitude, String str_longitude) {
        // Set up Retrofit instance
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<List<SosConst>> call = api.GetSosStatus(rescuerId, str_latitude, str_longitude);
        call.enqueue(new Callback<List<SosConst>>() {
            @Override
            public void onResponse(Call<List<SosConst>> call, Response<List<SosConst>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    String sosStatus = response.body().get(0).getStatus_id();
                    Log.d("SOS Status", "Received status: " + sosStatus);

                    // Any other value, including null, falls to stopAlert.
                    if ("5".equals(sosStatus)) {
                        triggerAlert();
                    } else {
                        stopAlert();
                    }
                } else {
                    // A bad code or an empty list keeps the current alert state, so a beep already
                    // playing is not stopped.
                    Log.e("SOS Monitoring", "Invalid or empty response. Code: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<SosConst>> call, Throwable t) {
                Log.e("SOS Monitoring", "Failed to fetch SOS status: " + t.getMessage());
            }
        });
    }

    private void triggerAlert() {
        // Create the alert sound player on first use
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.beep);
        }
        // Once playback ends, the next "5" reply starts it again, which repeats the beep about
        // every 10 seconds.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start(); // Start playing the sound
        }
    }

    private void stopAlert() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause(); // Stop the sound if it's playing
            }
            // Releasing here means the next alert plays from the start on a freshly created
            // player.
            mediaPlayer.release(); // Release the resources
            mediaPlayer = null; // Set to null to reinitialize when needed
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(sosTask); // Stop the repeating task
        }
        // Called after the task is removed, so no further reply can restart the sound through a
        // scheduled poll.
        stopAlert(); // Ensure resources are released
        super.onDestroy();
    }
}
