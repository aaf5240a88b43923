package com.yurii.sharkpoker.fortunegate.ui;

import android.os.Bundle;

import com.yurii.sharkpoker.acecp.fortunegate.R;

import app.listeners.ActionClickListener;
import app.listeners.SoundActivity;
import app.listeners.SoundLoadListener;

public class LoseActivity extends SoundActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lose);
        // Kind 0 closes this screen and kind 1 opens the rules.
        findViewById(R.id.close).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.info).setOnClickListener(new ActionClickListener(this, 1));
        // The sound plays once loaded, and only while sound is on.
        loadSound("lose.wav", new SoundLoadListener(this));
    }
}
