/*
 * Contact screen that binds four text views to actions: two open the dialer with a preset number,
 * one opens an email client with prefilled recipients, subject and body, and one opens the website
 * in a browser. The call and email actions first ask in a dialog that can only be closed with Yes
 * or No. Back returns to MenuActivity instead of the previous screen.
 */
package com.example.sos_app_new_server;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class ConatctUsActivity extends AppCompatActivity {
    TextView txt_mail,txt_call1,txt_call2,txt_web;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conatct_us);
        txt_mail=findViewById(R.id.img_email);
        txt_call1=findViewById(R.id.img_mno);
        txt_call2=findViewById(R.id.img_mno1);
        txt_web=findViewById(R.id.img_website);
        // ACTION_DIAL only fills in the dialer and leaves the user to press call, so no call
        // permission is needed here.
        txt_call1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCancelable(false) stops Back or an outside tap from dismissing the prompt, so
                // one of the two buttons must be chosen.
                new AlertDialog.Builder(ConatctUsActivity.this)
                        .setMessage("Do you want to make a call?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, id) -> {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:+9100000 00001"));
                            startActivity(callIntent);

                        })
                        .setNegativeButton("No", (dialog, id) -> dialog.dismiss())
                        .show();

           }
        });
        // Same flow as the first number, differing only in the number dialed.
        txt_call2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ConatctUsActivity.this)
                        .setMessage("Do you want to make a call?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, id) -> {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:+9100000 00002"));
                            startActivity(callIntent);

                        })
                        .setNegativeButton("No", (dialog, id) -> dialog.dismiss())
                        .show();
            }
        });
        txt_mail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Show a confirmation dialog to the user
                new AlertDialog.Builder(ConatctUsActivity.this)
                        .setMessage("Do you want to send an email?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, id) -> {
                            // Create an Intent to open an email client with pre-filled data
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                            // An empty mailto: data URI with ACTION_SENDTO limits matching apps to
                            // email clients, while the recipients travel in EXTRA_EMAIL.
                            emailIntent.setData(Uri.parse("mailto:"));
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example","contact@company.example"});
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "Email Body");
                            // Any exception from launching the chooser is turned into a short
                            // toast rather than ending the activity.
                            try {
                                startActivity(Intent.createChooser(emailIntent, "Choose an email client"));

                            } catch (Exception e) {
                                Toast.makeText(ConatctUsActivity.this,
                                        "No email clients installed",
                                        Toast.LENGTH_SHORT)
                                        .show();
                            }
                        })
                        .setNegativeButton("No", (dialog, id) -> dialog.dismiss())
                        .show();
            }
        });

        // Set an OnClickListener on the TextView
        txt_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No confirmation here, unlike the other three actions: a tap goes straight to
                // whichever app handles the web URL.
                String url = "https://www.company.example";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed;
        // super.onBackPressed() is not called and finish() drops this screen.
        Intent intent=new Intent(getApplication(),MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
