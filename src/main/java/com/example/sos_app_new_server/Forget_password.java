/*
 * Password recovery screen: the user enters a rescuer ID, which is posted as a form field to the
 * server. On a success status, the returned password is texted to the returned mobile number and
 * the login screen opens. Every other outcome, from an empty ID to a non-2xx reply, malformed JSON
 * or a network error, ends in a toast and keeps the user on this screen.
 */
package com.example.sos_app_new_server;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.gsm.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Forget_password extends AppCompatActivity {
    EditText editText_resc_id;
    Button button_submit;
    String str_resc_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        editText_resc_id = findViewById(R.id.et_rescuer_id_forget_password);
        button_submit = findViewById(R.id.btn_forget_submit);

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the rescuer ID from the EditText field
                str_resc_id = editText_resc_id.getText().toString().trim();

                // The ID is trimmed first, so input of only spaces also counts as empty.
                if (str_resc_id.isEmpty()) {
                    Toast.makeText(Forget_password.this, "Rescuer ID Required", Toast.LENGTH_SHORT).show();
                } else {
                    // Make the API call to get the rescuer's password
                    fetchPassword(str_resc_id);
                }
            }
        });
    }

    /**
     * Builds a new Retrofit client on each submit, with nothing cached between requests, and
     * enqueues the request asynchronously.
     */
    private void fetchPassword(String rescuer_id) {
        // Retrofit setup
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        // Create the request with Retrofit
        Call<ResponseBody> call = api.getPassword(rescuer_id);

        // Enqueue the call
        call.enqueue(new Callback<ResponseBody>() {
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can show toasts and start activities directly.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once, so it is copied into a string before
                        // parsing.
                        String jsonResponse = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonResponse);

                        // getString throws if a key is missing, sending control to the catch below
                        // instead of either branch.
                        if (jsonObject.getString("status").equals("success")) {
                            // Extract the phone number and password
                            String mobileNumber = jsonObject.getString("mobile_number");
                            String password = jsonObject.getString("password");

                            // Send SMS with the password
                            sendSMS(mobileNumber, "Your password is: " + password);

                            // Navigate to the login activity
                            startActivity(new Intent(getApplication(), LoginActivty.class));
                            // finish() removes this screen so Back from login does not return
                            // here.
                            finish();
                        } else {
                            Toast.makeText(Forget_password.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Forget_password.this, "Failed to retrieve password", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Forget_password.this, "Failed to retrieve password", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(Forget_password.this, "Network Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendSMS(String mobileNumber, String message) {
        // Send SMS using the built-in SmsManager
        SmsManager smsManager = SmsManager.getDefault();
        // A null service center and null sent and delivery intents mean no delivery report comes
        // back, so the following toast shows whether or not the text arrives.
        smsManager.sendTextMessage(mobileNumber, null, message, null, null);
        Toast.makeText(this, "Password sent to your registered mobile", Toast.LENGTH_SHORT).show();
    }
}
