package com.garrotra.epos_2021.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrotra.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
