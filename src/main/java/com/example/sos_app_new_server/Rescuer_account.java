/*
 * Registration screen for a rescuer. onCreate fills the ID field with a generated "SOS" number and
 * wires the submit button. A click checks SMS and call permissions: if both are held it registers
 * at once, otherwise it asks for them and onRequestPermissionsResult registers once both are
 * granted. registerRescuer copies the inputs into the activity fields, validates them, and posts a
 * Rescuer through Retrofit. On the server's exact success message it texts the ID and password to
 * the entered mobile number and opens the login screen.
 */
package com.example.sos_app_new_server;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.gsm.SmsManager;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Rescuer_account extends AppCompatActivity {

    //defining view objects
    EditText editText_rescuer_id,
            editText_name,
            editText_mobile_number,
            editText_email, editText_postal_address,
            editText_password;
    Button button_submit;
    /**
     * Tag passed to requestPermissions so that onRequestPermissionsResult can tell this answer
     * apart from other permission results.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    // Global variables
    String rescuerId, name, mobile, email ,address,  password;

    TextView tv_image_location;
    Button btn_profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescuer_account);

        editText_rescuer_id = findViewById(R.id.et_rescuer_id);
        editText_name = findViewById(R.id.et_rescuer_name);
        editText_mobile_number = findViewById(R.id.et_rescuer_mno);
        editText_email = findViewById(R.id.et_rescuer_email);
        editText_postal_address = findViewById(R.id.et_rescuer_address);
        editText_password = findViewById(R.id.et_rescuer_password);

        button_submit = findViewById(R.id.btn_rescuer_submit);

        //rescuerId
        Random random = new Random();
        // nextInt(900000) gives 0 to 899999, so adding 100000 always yields six digits, 100000 to
        // 999999; for example, a draw of 0 becomes "SOS100000".
        int randomNumber = random.nextInt(900000) + 100000;

        editText_rescuer_id.setText("SOS"+ randomNumber);

        button_submit.setOnClickListener(v -> {
            // Both permissions must be held before registering because a successful registration
            // sends an SMS at once.
            if (checkPermissions()) {
                registerRescuer();
            } else {
                requestPermissions();
            }
        });

    }

    /**
     * Checks if both SMS & CALL permissions are granted
     */

    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests SMS & CALL permissions
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.SEND_SMS,
                Manifest.permission.CALL_PHONE
        }, PERMISSION_REQUEST_CODE);
    }

    /**
     * Handles permission result
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Indexes 0 and 1 follow the request order SEND_SMS then CALL_PHONE, and both must be
            // granted before registration continues.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                registerRescuer(); // Permissions granted, proceed with register
            } else {
                Toast.makeText(this, "Permissions Denied! Enable SMS and Call permissions.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Registers rescuer by validating input fields and sending data to the server.
     */
    private void registerRescuer() {
        rescuerId = editText_rescuer_id.getText().toString();
        name = editText_name.getText().toString();
        mobile = editText_mobile_number.getText().toString();
        email = editText_email.getText().toString();
        address = editText_postal_address.getText().toString();
        password = editText_password.getText().toString();

        // validateFields has already set an error on the failing field, so stopping here shows no
        // dialog and sends no request.
        if (!validateFields(rescuerId, name, mobile, email, address, password)) {
            return;
        }

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Registering...");
        // The dialog cannot be cancelled, so the form stays blocked until onResponse or onFailure
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        Rescuer rescuer = new Rescuer(rescuerId, name, mobile, email, address, password);

        apiService.registerRescuer(rescuer).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                progressDialog.dismiss();
                // Retrofit leaves body() null for non-2xx replies as well as for empty ones, and
                // both cases are reported as "Response is empty".
                if (response.body() != null) {
                    String serverMessage = response.body().getMessage();
                    Toast.makeText(Rescuer_account.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                    // Success is detected only by an exact match on the server's text, so any
                    // other message, even one with different wording, takes the failure branch.
                    if ("Rescuer inserted successfully".equals(serverMessage)) {
                        String message = "Welcome to SOS application! Your account has been created successfully.\nRescuer ID: "
                                + rescuerId + "\nPassword: " + password;
                        SmsManager smsManager = SmsManager.getDefault();
                        smsManager.sendTextMessage(mobile, null, message, null, null);
                        // Finishing after starting the login screen removes the form from the back
                        // stack, so pressing Back does not return to it.
                        startActivity(new Intent(getApplication(), LoginActivty.class));
                        finish();
                    } else {
                        Toast.makeText(Rescuer_account.this, "Rescuer Account Create Fail", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Rescuer_account.this, "Response is empty", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Rescuer_account.this, "Network Error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Validates input fields before sending to the server.
     */
    private boolean validateFields(String rescuerId, String name, String mobile, String email, String address, String password) {
        // The number must be ten digits starting with 6 to 9; for example, "9876543210" passes and
        // "5876543210" fails.
        if (mobile.length() != 10 || !mobile.matches("^[6-9]\\d{9}$")) {
            editText_mobile_number.setError("Invalid mobile number");
            return false;
        }

        // The checks run in the order mobile, email, password, so only the first failing field
        // shows an error on each attempt.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editText_email.setError("Invalid email");
            return false;
        }

        // Only the length is checked: "abc12" (five characters) is rejected and "abc123" is
        // accepted.
        if (password.length() < 6) {
            editText_password.setError("Password must be at least 6 characters");
            return false;
        }

        return true;
    }

    /**
     * Sends an SMS to the rescuer with login credentials.
     */
    private void sendRescueSms(String mobile, String rescuerId, String password) {
        // Builds the same credentials text as the success branch of registerRescuer.
        String message = "Welcome to SOS application! Your account has been created successfully.\n"
                + "Rescuer ID: " + rescuerId + "\nPassword: " + password;
        // The post is delayed by 2000 ms on the main looper, so the send and both toasts run on
        // the UI thread. Exceptions from the send are caught and reported in a toast instead of
        // crashing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(mobile, null, message, null, null);
                Toast.makeText(Rescuer_account.this, "SMS sent.", Toast.LENGTH_LONG).show();
            }  catch (Exception e) {
                Toast.makeText(Rescuer_account.this, "Account created, but SMS failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }, 2000);
    }

}
