package com.yurii.sharkpoker.fortunegate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.SoundPool;

import com.yurii.sharkpoker.acecp.fortunegate.R;

import java.util.List;

import app.listeners.SoundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    /** Calls the screen's load listener as the pool would, and counts what the pool played. */
    private static int playedOnceLoaded(SoundActivity screen) {
        // Reads the shadow's private fields by name, so renamed Robolectric fields break this
        // helper.
        SoundPool.OnLoadCompleteListener listener = ReflectionHelpers.getField(shadowOf(screen.soundPool), "listener");
        // Sample 0 with status 0, which means a successful load.
        listener.onLoadComplete(screen.soundPool, 0, 0);
        List<?> played = ReflectionHelpers.getField(shadowOf(screen.soundPool), "playedSounds");
        return played.size();
    }

    @Test
    public void winSharesTheStoreLinkAndCloses() {
        WinActivity win = Robolectric.setupActivity(WinActivity.class);
        win.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(win).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(win.getString(R.string.share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The shared text is this package's store page.
        assertEquals("https://play.google.com/store/apps/details?id=" + win.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        win.findViewById(R.id.close).performClick();
        assertTrue(win.isFinishing());
    }

    @Test
    public void loseOpensTheRulesWhichClose() {
        LoseActivity lose = Robolectric.setupActivity(LoseActivity.class);
        lose.findViewById(R.id.info).performClick();
        Intent rules = shadowOf(lose).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), rules.getComponent().getClassName());
        // Built from the started intent, so the rules screen can be closed too.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, rules).setup().get();
        info.findViewById(R.id.close).performClick();
        assertTrue(info.isFinishing());
        lose.findViewById(R.id.close).performClick();
        assertTrue(lose.isFinishing());
    }

    @Test
    public void loadedSoundPlaysOnlyWhileSoundIsOn() {
        // Nothing stored counts as on, so one sound plays.
        assertEquals(1, playedOnceLoaded(Robolectric.setupActivity(WinActivity.class)));
        Application app = RuntimeEnvironment.getApplication();
        // Stores 0 under the package-name key and file that SoundSettings reads: muted.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt(app.getPackageName(), 0).apply();
        // Muted, the loaded sound is not played.
        assertEquals(0, playedOnceLoaded(Robolectric.setupActivity(LoseActivity.class)));
    }
}
