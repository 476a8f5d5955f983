/*
 * Decides the first screen on launch: it starts OneSignal push handling, then reads a saved user
 * name from private SharedPreferences. With no name it shows a name entry form, and without that
 * form the activity goes straight on to MainActivity and finishes. Once a name is saved from the
 * form, later launches skip the form. Back shows the same exit confirmation dialog that
 * MainActivity uses.
 */
package com.eldanix.vluv.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.eldanix.vluv.Helper.HelperKeys;
import com.onesignal.OneSignal;
import com.eldanix.vluv.R;

public class SplashScreenActivity extends AppCompatActivity {
    private AlertDialog alertDialog;
    /**
     * Set in onCreate before any click handler can run; GetStartedImgBtnOnClick writes through it.
     */
    private SharedPreferences sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the name check, so push setup happens on both paths.
        InitializeOneSignalPushNotifications();
         sp = this.getSharedPreferences(HelperKeys.MIRCHI_FILE_NAME, MODE_PRIVATE);

        String userName = sp.getString(HelperKeys.MIRCHI_USER_NAME, "");

        // The empty default makes a missing key and a stored empty name behave the same; the click
        // handler never stores an empty name.
        if (userName.equals("")) {
            setContentView(R.layout.activity_splash_screen);
            ImageButton getStartedImgBtn = findViewById(R.id.GetStartedImageButton);
            // The form's views are looked up only on this path, because only here is the splash
            // layout set.
            getStartedImgBtn.setOnClickListener(this::GetStartedImgBtnOnClick);
        } else {
            SendUserToMainActivity();
        }
    }

    // To Initialize One Signal Push Notification
    private void InitializeOneSignalPushNotifications() {
        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    // To Respond when Get Started ImageButton gets clicked
    private void GetStartedImgBtnOnClick(View view) {
        EditText nameET = findViewById(R.id.NameEditText);
        String userName = nameET.getText().toString();
        // Only a zero-length name is rejected: "  " passes and is saved, so later launches skip
        // the form.
        if (userName.isEmpty())
            nameET.setError("Name is required");
        else {
            Toast.makeText(this, "Thank you", Toast.LENGTH_SHORT).show();
            // apply() writes asynchronously, but the value is visible to the next read of these
            // preferences, including the check in onCreate on a later launch.
            sp.edit().putString(HelperKeys.MIRCHI_USER_NAME, userName).apply();
            SendUserToMainActivity();
        }
    }

    private void SendUserToMainActivity() {
        // To Send User to Main Activity
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back in MainActivity does not
        // return to the form.
        finish();
    }
    @Override
    public void onBackPressed() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(getBaseContext().LAYOUT_INFLATER_SERVICE);
        View alertDialogView = inflater.inflate(R.layout.layout_exit_app,null,false);
        Button yesButton = alertDialogView.findViewById(R.id.YesButton);
        Button noButton = alertDialogView.findViewById(R.id.NoButton);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the default Back handling, which finishes this activity.
                SplashScreenActivity.super.onBackPressed();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(SplashScreenActivity.this).setView(alertDialogView);
        alertDialog = alertBuilder.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
