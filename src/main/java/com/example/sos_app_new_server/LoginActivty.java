/*
 * Login screen for a rescuer. It checks that both fields are non-blank, sends them to the login
 * endpoint, and on success marks the session as logged in, starts a second request for the
 * rescuer's profile and moves to the home screen. That profile request finishes after this
 * activity has already closed, and it stores its result in SharedPreferences under keys such as
 * "r_id", which the SOS polling code reads. On creation the screen also asks for any missing
 * location permissions, plus the notification permission on Android 13 and later.
 */
package com.example.sos_app_new_server;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivty extends AppCompatActivity {

    private EditText etRescuerId, etPassword;
    private Button btnLogin,btnRegister;
    /**
     * Filled from the text fields on each click of the login button. They hold the raw, untrimmed
     * text.
     */
    private String rescuer_id, rescuer_password;
    private SharedPrefHandler sharedPrefHandler;
    /**
     * Tag passed with the permission request so that a result callback could recognise it.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Filled by the profile request; only its first element is ever read.
     */
    private List<RescuerConst> rescuerDetails;

    TextView tv_rescuer_forget_password;
    /**
     * Created again on every login attempt; each branch of the login callback dismisses it.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_activty);

        // Initialize UI elements
        sharedPrefHandler = new SharedPrefHandler(this);
        etRescuerId = findViewById(R.id.et_rescuer_id);
        etPassword = findViewById(R.id.et_user_password);
        btnLogin = findViewById(R.id.btn_login_submit);
        btnRegister=findViewById(R.id.rescuer_account);
        tv_rescuer_forget_password=findViewById(R.id.tv_rescuer_forget_password);

        // Uses the application context to build the intent, which is enough because only the
        // target class is needed.
        tv_rescuer_forget_password.setOnClickListener(v -> {
            Intent intent = new Intent(getApplication(), Forget_password.class);
            startActivity(intent);
        });


        // Open the registration screen
        btnRegister.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivty.this, Rescuer_account.class);
            startActivity(intent);
        });

        // Create a login button click listener
        btnLogin.setOnClickListener(v -> {
            // Get the login credentials from the UI elements
            rescuer_id = etRescuerId.getText().toString();
            rescuer_password = etPassword.getText().toString();

            // Validate the login credentials
            validateLogin(rescuer_id, rescuer_password);

        });

        // Request necessary permissions
        requestPermissionsIfNeeded();
    }

    /**
     * Returns true only when both values have non-whitespace content and the request has been
     * sent. For example, an id of "  " trims to length 0, shows "Username is required" and sends
     * nothing. The id is checked before the password, so at most one toast appears per click.
     */
    private boolean validateLogin(String rescuer_id, String rescuer_password) {
        // Check if the login credentials are valid
        if (rescuer_id == null || rescuer_id.trim().length() == 0) {
            Toast.makeText(this, "Username is required", Toast.LENGTH_LONG).show();
            return false;
        }

        if (rescuer_password == null || rescuer_password.trim().length() == 0) {
            Toast.makeText(this, "Password is required", Toast.LENGTH_LONG).show();
            return false;
        }

        // Sends the untrimmed values, so leading or trailing spaces reach the server.
        doLogin(rescuer_id, rescuer_password);
        return true;
    }

    private void doLogin(String rescuer_id, String rescuer_password) {

        progressDialog = new ProgressDialog(this);
        // Not cancellable, so the user cannot act on the screen until one of the callbacks
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        //create retrofit particular
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL_LOGIN)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //create the object for the api calls
        Api api = retrofit.create(Api.class);

        Call<IsExist> call = api.doLogin(rescuer_id,rescuer_password);

        // Execute the call asynchronously
        call.enqueue(new Callback<IsExist>() {
            @Override
            public void onResponse(Call<IsExist> call, Response<IsExist> response) {
                // Get the response result
                IsExist responseResult = response.body();
                // Starts as false so that a missing or unparseable body is treated as a failed
                // login.
                Boolean isSuccess = false;

                if (responseResult != null) {
                    isSuccess = responseResult.getSuccess();
                }

                if (isSuccess) {
                    progressDialog.dismiss();
                    // The flag is stored as the string "true", not as a boolean.
                    sharedPrefHandler.setSharedPreferences("login", "true");
                    // Runs asynchronously. The home screen starts and this activity finishes
                    // straight away, so the profile keys may not be written yet when the home
                    // screen opens.
                    getRescuerDetails(rescuer_id); // Fetch rescuer details
                    Intent intent = new Intent(getApplication(), HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    progressDialog.dismiss();
                    // Shown both for a server answer of not-successful and for an empty body; the
                    // message does not tell wrong credentials apart from an inactive account.
                    showLoginFailedDialog();

                }
            }

            @Override
            public void onFailure(Call<IsExist> call, Throwable t) {
                // A network failure only dismisses the spinner and shows a toast; the fields keep
                // their text so the user can press login again.
                progressDialog.dismiss();
                Toast.makeText(LoginActivty.this, "Network Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLoginFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Login Failed");
        builder.setMessage("Incorrect Username or Password / Your Account is Inactive");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Collects only the permissions not yet granted and sends them in one request. If everything
     * is already granted, no dialog appears.
     */
    private void requestPermissionsIfNeeded() {
        // Check permissions for fine location, coarse location, and notifications (for Android 13+)
        List<String> permissionsNeeded = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU), so older devices never ask for
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        // Request permissions if needed
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Uses the general base URL, not the login one. It runs after the login activity has finished,
     * so its toasts go through the application context.
     */
    private void getRescuerDetails(String rescuer_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);

        // Call the API
        Call<List<RescuerConst>> call = api.getRescuerDetails(rescuer_id);

        call.enqueue(new Callback<List<RescuerConst>>() {
            @Override
            public void onResponse(Call<List<RescuerConst>> call, Response<List<RescuerConst>> response) {
                // Requires a non-null, non-empty list; only the first rescuer in it is used.
                if (response.body() != null && !response.body().isEmpty()) {
                    rescuerDetails = response.body();

                    // Update SharedPreferences
                    sharedPrefHandler.setSharedPreferences("r_id", rescuerDetails.get(0).getRescuer_id());
                    sharedPrefHandler.setSharedPreferences("name", rescuerDetails.get(0).getName());
                    sharedPrefHandler.setSharedPreferences("mobile_number", rescuerDetails.get(0).getMobile_number());
                    sharedPrefHandler.setSharedPreferences("email", rescuerDetails.get(0).getEmail());
                    sharedPrefHandler.setSharedPreferences("postal_address", rescuerDetails.get(0).getPostal_address());
                    sharedPrefHandler.setSharedPreferences("status", rescuerDetails.get(0).getStatus());
                    sharedPrefHandler.setSharedPreferences("create_at", rescuerDetails.get(0).getCreate_at());
                    sharedPrefHandler.setSharedPreferences("password", rescuerDetails.get(0).getPassword());

                } else {
                    // An empty or missing body leaves every earlier stored profile value as it
                    // was.
                    Toast.makeText(getApplicationContext(), "No rescuer details found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<RescuerConst>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
