package com.yurii.sharkpoker.fortunegate.ui;

import android.os.Bundle;

import com.yurii.sharkpoker.acecp.fortunegate.R;

import app.listeners.ShareClickListener;
import app.listeners.SoundActivity;
import app.listeners.SoundLoadListener;

public class WinActivity extends SoundActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_win);
        // Kind 0 closes; kind 1 opens a chooser sharing the app's store page.
        findViewById(R.id.close).setOnClickListener(new ShareClickListener(this, 0));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this, 1));
        // The sound plays once loaded, and only while sound is on.
        loadSound("win.wav", new SoundLoadListener(this));
    }
}
