package com.garrotra.epos_2021.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrotra.R;

/**
 * The admin (business owner) login screen, where NetworkInterceptor sends the app when an admin session has expired.
 * Only the bare screen for now; the login itself belongs to the login job.
 */
public class AdminLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_login);
    }
}
