/*
 * Home screen: creating it asks for MyBackgroundService to run as a foreground service, and its
 * menu button opens MenuActivity.
 */
package com.example.sos_app_new_server;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class HomeActivity extends AppCompatActivity {
    Button btn_home_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Start the SOS monitoring
        ContextCompat.startForegroundService(this, new Intent(this, MyBackgroundService.class));

        btn_home_menu = findViewById(R.id.btn_home_menu);
        // Home is not finished here, so it stays beneath MenuActivity on the back stack; a
        // recreated Home runs onCreate again and asks for the service again.
        btn_home_menu.setOnClickListener(v -> startActivity(new Intent(HomeActivity.this, MenuActivity.class)));
    }
}
