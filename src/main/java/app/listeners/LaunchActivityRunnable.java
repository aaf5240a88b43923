/*
 * Runnable for GameActivity that opens WinActivity when showWin is true and LoseActivity
 * otherwise, so the result screen can come after a post or delay; GameActivity is not finished
 * here.
 */
package app.listeners;

import android.content.Intent;

import com.yurii.sharkpoker.fortunegate.ui.GameActivity;
import com.yurii.sharkpoker.fortunegate.ui.LoseActivity;
import com.yurii.sharkpoker.fortunegate.ui.WinActivity;

public final class LaunchActivityRunnable implements Runnable {
    public final boolean showWin;
    public final GameActivity activity;

    @Override
    public final void run() {
        activity.startActivity(showWin ? new Intent(activity, WinActivity.class) : new Intent(activity, LoseActivity.class));
    }

    public LaunchActivityRunnable(GameActivity activity, boolean showWin) {
        super();
        this.activity = activity;
        this.showWin = showWin;
    }
}
