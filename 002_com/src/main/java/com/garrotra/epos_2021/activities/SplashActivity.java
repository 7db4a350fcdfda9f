/*
 * Picks the first screen at launch from the session kept in MyApp's shared MyPreferences, starts
 * it, and finishes itself. The checks run in a fixed order: admin, business and device setup
 * first, then the data pull, then the staff login. Each later branch is reached only once every
 * earlier condition holds. The PullActivity branch also stores a flag and passes a destination, so
 * the screen after the pull depends on whether a staff user was saved.
 */
package com.garrotra.epos_2021.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.User;
import com.garrotra.epos_2021.storageutils.MyPreferences;

/**
 * The launcher. Routes by what is saved: no admin, business or registered device → AdminLoginActivity;
 * data not pulled yet → PullActivity; no staff user → LoginActivity; otherwise HomeActivity.
 * Both logouts come back here.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MyPreferences myPreferences = MyApp.getInstance().myPreferences;
        Admin admin = myPreferences.getLoggedInAdmin();
        User user = myPreferences.getLoggedInUser();
        Intent intent;
        if (admin == null || admin.selected_business == null || myPreferences.getBusinessId() == null
                || myPreferences.getRegisteredDevice() == null) {
            intent = new Intent(this, AdminLoginActivity.class);
        } else if (!myPreferences.getPullStatus()) {
            // While the pull is pending, saveChangeBusiness gets true only when no staff user is
            // saved. The "destination" extra is "login" without a user and "home" with one.
            myPreferences.saveChangeBusiness(user == null);
            intent = new Intent(this, PullActivity.class).putExtra("destination", user == null ? "login" : "home");
        } else if (user == null) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            // Copies the saved user's permissions into the static MyApp.userPermission before
            // HomeActivity starts. The LoginActivity branch does not set it here.
            MyApp.userPermission = user.permissions;
            intent = new Intent(this, HomeActivity.class);
        }
        startActivity(intent);
        // finish removes the splash, so Back from the chosen screen does not return to it.
        finish();
    }
}
