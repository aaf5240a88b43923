package com.yurii.sharkpoker.fortunegate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.yurii.sharkpoker.acecp.fortunegate.R;
import com.yurii.sharkpoker.fortunegate.service.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SoundSettings;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private MenuActivity start() {
        // The service must be hosted before the menu binds it.
        Launcher.hostMusicService(RuntimeEnvironment.getApplication());
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        // The bind is delivered through the main looper, so idling sets the menu's service.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    @Test
    public void buttonsOpenTheGameAndTheRulesAndClose() {
        MenuActivity menu = start();
        menu.findViewById(R.id.play).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.info).performClick();
        assertEquals(InfoActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.close).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void soundButtonFlipsTheStoredStateAndTheMusic() {
        MenuActivity menu = start();
        MusicService music = menu.service;
        View sound = menu.findViewById(R.id.sound);
        // Nothing is stored yet, which counts as on, so the music plays.
        assertTrue(sound.isActivated());
        assertTrue(music.player.isPlaying());

        // Each click flips the stored state, the button and the player together.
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
