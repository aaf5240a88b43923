/*
 * Load-complete callback that plays a sound as soon as SoundPool finishes loading it, in either
 * LoseActivity or WinActivity. The constructor overload that is used fixes kind 0 or 1, which
 * decides how target is cast.
 */
package app.listeners;

import android.media.SoundPool;

import com.yurii.sharkpoker.fortunegate.ui.LoseActivity;
import com.yurii.sharkpoker.fortunegate.ui.WinActivity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int soundId, int status) {
        switch (kind) {
            case 0: {
                LoseActivity lose = (LoseActivity) target;
                // playSound itself skips id -1 and returns early when the stored sound state is 0.
                lose.playSound(soundId);
                return;
            }
            default: {
                WinActivity win = (WinActivity) target;
                win.playSound(soundId);
                return;
            }

        }

    }

    public SoundLoadListener(LoseActivity activity) {
        super();
        kind = 0;
        target = activity;
    }

    public SoundLoadListener(WinActivity activity) {
        super();
        kind = 1;
        target = activity;
    }
}
