package com.yurii.sharkpoker.fortunegate.ui;

import android.content.Intent;
import android.os.Bundle;

import com.yurii.sharkpoker.acecp.fortunegate.R;
import com.yurii.sharkpoker.fortunegate.service.MusicService;

import app.listeners.MusicToggleListener;
import app.listeners.SoundActivity;
import settings.SoundSettings;

/**
 * The menu: close, sound, info and play, with background music while it lives.
 */
public class MenuActivity extends SoundActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_menu);
        // The button's place in this list is its MusicToggleListener kind.
        int[] buttons = {R.id.close, R.id.sound, R.id.info, R.id.play};
        for (int kind = 0; kind < buttons.length; kind++) {
            findViewById(buttons[kind]).setOnClickListener(new MusicToggleListener(this, kind));
        }
        // Activated means sound on, matching the stored state.
        findViewById(R.id.sound).setActivated(SoundSettings.getSoundState(this) == 1);
        // BIND_AUTO_CREATE creates the service, and so starts the music, when no client holds it.
        bindService(new Intent(this, MusicService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        // When the last client unbinds, the service is destroyed and its player released.
        unbindService(serviceConnection);
        super.onDestroy();
    }
}
