/*
 * Base activity that gives subclasses a context field, asset sound loading, playback that obeys
 * the stored sound setting, and a ServiceConnection that keeps the bound MusicService in service.
 * context is set in onCreate, so playSound and other readers of it must run after that. The sound
 * pool is released in onDestroy.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;

import com.yurii.sharkpoker.fortunegate.service.MusicService;

import settings.SoundSettings;

public class SoundActivity extends AppCompatActivity {
    public Context context;

    public SoundPool soundPool;

    public final int loadSound(String soundPath, SoundPool.OnLoadCompleteListener listener) {
        try {
            // Each call builds a fresh SoundPool into the field; the listener fires once the
            // sample has loaded, and from then on the returned id can be played.
            soundPool = new SoundPool.Builder().build();
            soundPool.setOnLoadCompleteListener(listener);
            return soundPool.load(getAssets().openFd(soundPath), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 marks a failed load, and playSound ignores that id.
        return -1;
    }

    public final void playSound(final int soundId) {
        if (soundId == -1) {
            return;
        }
        try {
            // sound is muted when the stored state is 0
            if (SoundSettings.getSoundState(context) == 0) {
                return;
            }
            // Plays once (loop 0) at normal rate (1f) with priority 1.
            soundPool.play(soundId, 100, 100, 1, 0, 1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        context = this;
    }

    public MusicService service;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            final MusicService.LocalBinder binder = (MusicService.LocalBinder) iBinder;
            service = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            service = null;
        }
    };

    /**
     * service is null until onServiceConnected runs and again after a disconnect, so callers check
     * it before use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (soundPool != null) {
                soundPool.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
