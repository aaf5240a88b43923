package com.yurii.sharkpoker.fortunegate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;

import com.yurii.sharkpoker.acecp.fortunegate.R;
import com.yurii.sharkpoker.fortunegate.service.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import settings.SoundSettings;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private MenuActivity startWithMusic(MusicService music) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), music.onBind(null));
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    @Test
    public void buttonsOpenTheGameAndTheRulesAndClose() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MenuActivity menu = startWithMusic(Robolectric.setupService(MusicService.class));
        menu.findViewById(R.id.play).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.info).performClick();
        assertEquals(InfoActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.close).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void soundButtonFlipsTheStoredStateAndTheMusic() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicService music = Robolectric.setupService(MusicService.class);
        MenuActivity menu = startWithMusic(music);
        View sound = menu.findViewById(R.id.sound);
        assertSame(music, menu.service);
        assertTrue(sound.isActivated());
        assertTrue(music.player.isPlaying());

        sound.performClick();
        assertEquals(0, SoundSettings.getSoundState(menu));
        assertFalse(sound.isActivated());
        assertFalse(music.player.isPlaying());

        sound.performClick();
        assertEquals(1, SoundSettings.getSoundState(menu));
        assertTrue(sound.isActivated());
        assertTrue(music.player.isPlaying());
    }
}
