/*
 * Menu with two cards, About and Contact us. Both go through open(), which starts the chosen
 * screen and finishes the menu, so the menu is not kept below that screen.
 */
package com.example.sos_app_new_server;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class MenuActivity extends AppCompatActivity {
    Button btn_about, btn_contact_us;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        btn_about = findViewById(R.id.card1);
        btn_contact_us = findViewById(R.id.card2);

        // About and Contact us come back to a new Menu
        btn_about.setOnClickListener(v -> open(AboutAppActivity.class));
        btn_contact_us.setOnClickListener(v -> open(ConatctUsActivity.class));
    }

    /**
     * Takes any activity class; the Intent is explicit, so the target must be declared in the
     * app's manifest.
     */
    private void open(Class<?> activity) {
        startActivity(new Intent(MenuActivity.this, activity));
        // Finishing drops this menu from the back stack, so the screen it opened decides where
        // back leads.
        finish();
    }
}
