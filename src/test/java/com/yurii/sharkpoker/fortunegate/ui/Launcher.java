package com.yurii.sharkpoker.fortunegate.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yurii.sharkpoker.fortunegate.service.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as Android's launcher does, with Robolectric as the host: the manifest's launcher
 * activity, then the screen it opens, printed with its views. Run by the README's start command;
 * the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must come before the launcher activity, since the menu binds MusicService when created.
        hostMusicService(app);
        // The manifest's launcher activity; with none declared this is null and the next line
        // fails.
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The splash starts its next screen from a network callback, so this waits.
        Intent next = nextStarted(Robolectric.buildActivity(activityClass(main), main).setup().get());
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        System.out.println(activityClass(main).getSimpleName() + " opened " + screen.getClass().getSimpleName());
        print(screen.findViewById(android.R.id.content), "");
    }

    /** The host's part: it plays media and creates the service that the menu binds. */
    static void hostMusicService(Application app) {
        // Robolectric's MediaPlayer needs media info for a source before it prepares; this gives
        // every source 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // bindService then hands back this service's binder, so the menu's connection gets a live
        // MusicService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.setupService(MusicService.class).onBind(null));
    }

    /** Waits, a bounded time, for the activity to start the next screen. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // 400 rounds of 25 ms: about 10 seconds before giving up.
        for (int i = 0; i < 400; i++) {
            // Runs posted main-thread work, such as onConfigResult's screen change.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // A real sleep lets OkHttp's thread get its reply meanwhile.
            Thread.sleep(25);
        }
        throw new AssertionError("no screen was started");
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Works only for an intent with an explicit component.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
        System.out.println(indent + view.getClass().getSimpleName() + text + " " + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
