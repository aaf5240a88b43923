package com.yurii.sharkpoker.fortunegate.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import settings.SoundSettings;

/**
 * Plays the looping background music while sound is on. Bound by the menu.
 */
public class MusicService extends Service {
    public MediaPlayer player;

    public class LocalBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        // The player needs no open descriptor after setDataSource, so try-with-resources may close
        // it.
        try (AssetFileDescriptor fd = getAssets().openFd("music.wav")) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(true);
            player.prepare();
            // Prepared even when muted, so it can be started later without preparing again.
            if (SoundSettings.getSoundState(this) == 1) {
                player.start();
            }
        } catch (Exception e) {
            // On failure the player stays unprepared and silent, but the service still binds.
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        player.release();
        player = null;
        super.onDestroy();
    }
}
