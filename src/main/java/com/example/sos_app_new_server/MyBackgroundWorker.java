/*
 * WorkManager job that makes one blocking request for the rescuer's SOS status per run. It uses
 * the id and coordinates that the rest of the app keeps in SharedPreferences. A first record with
 * status "5" starts a beep and any other status pauses it. An exception during the request makes
 * WorkManager retry; any reply that arrives counts as success. The player is a static field, so
 * separate runs, each on a new worker instance, start and stop the same sound.
 */
package com.example.sos_app_new_server;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyBackgroundWorker extends Worker {

    /**
     * It is only paused, never released, so it stays in memory while the process lives.
     */
    private static MediaPlayer mediaPlayer; // Shared by every run, so a later run stops what an earlier one started
    SharedPrefHandler sharedPrefHandler;

    //Initialize the worker
    public MyBackgroundWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Get the rescuer details from shared preferences
        sharedPrefHandler = new SharedPrefHandler(getApplicationContext());

        // Unlike the polling services, a null id is not checked here; it goes straight into the
        // request.
        String rescuerId = sharedPrefHandler.getSharedPreferences("r_id");
        String str_latitude = sharedPrefHandler.getSharedPreferences("r_lat");
        String str_longitude = sharedPrefHandler.getSharedPreferences("r_lng");

        Result result = getSosDataDetails(rescuerId,str_latitude,str_longitude);

        Log.e("Service", "Efficient background work running...");
        return result;
    }

    private Result getSosDataDetails(String rescuerId, String str_latitude, String str_longitude){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<List<SosConst>> call = api.GetSosStatus(rescuerId, str_latitude, str_longitude);
        // This callback is never enqueued. Its methods are called directly below, on the worker's
        // own thread.
        Callback<List<SosConst>> callback = new Callback<List<SosConst>>() {
            @Override
            public void onResponse(Call<List<SosConst>> call, Response<List<SosConst>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    String sosStatus = response.body().get(0).getStatus_id();
                    if ("5".equals(sosStatus)) {
                        triggerAlert();
                    }else {
                        stopAlert();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SosConst>> call, Throwable t) {
                Log.e("SOS", "API call failed: " + t.getMessage());
            }
        };
        // Wait for the answer within this run, so that its result tells WorkManager whether to retry
        Response<List<SosConst>> response;
        try {
            // Blocks the worker thread until the reply arrives or an I/O error is thrown.
            response = call.execute();
        } catch (Exception e) {
            callback.onFailure(call, e);
            // Only a thrown exception leads to a retry. The status and the sound stay as they
            // were.
            return Result.retry();
        }
        callback.onResponse(call, response);
        // Returned for any reply that arrives. For example, an HTTP 500 fails the isSuccessful
        // check, changes nothing and still counts as success.
        return Result.success();
    }

    private void triggerAlert() {
        // Create the alert sound player on first use
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.beep);
        }
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start(); // Start playing the sound
        }
    }

    private void stopAlert() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Pause keeps the playback position, so the next trigger resumes from that point
            // rather than from the start.
            mediaPlayer.pause(); // Stop the sound if playing
        }
    }
}
