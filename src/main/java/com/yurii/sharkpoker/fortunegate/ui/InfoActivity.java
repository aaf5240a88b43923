package com.yurii.sharkpoker.fortunegate.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yurii.sharkpoker.acecp.fortunegate.R;

import app.listeners.WebNavClickListener;

/**
 * Shows the game's rules.
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // The one-argument listener closes this screen, as ResultScreensTest checks.
        findViewById(R.id.close).setOnClickListener(new WebNavClickListener(this));
    }
}
