/*
 * Shows the about screen from its layout and, on Back, replaces the default behaviour by opening
 * MenuActivity and closing itself.
 */
package com.example.sos_app_new_server;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutAppActivity extends AppCompatActivity {
    SharedPrefHandler sharedPrefHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);


        sharedPrefHandler=new SharedPrefHandler(AboutAppActivity.this);


    }
    @Override
    public void onBackPressed() {
        // Uses the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
        // required to start an activity; finish() keeps this screen off the back stack.
        Intent intent=new Intent(getApplication(),MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
