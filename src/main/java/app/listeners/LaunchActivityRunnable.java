package app.listeners;

import android.content.Intent;

import com.yurii.sharkpoker.fortunegate.ui.GameActivity;
import com.yurii.sharkpoker.fortunegate.ui.LoseActivity;
import com.yurii.sharkpoker.fortunegate.ui.WinActivity;

/**
 * Opens the result screen: WinActivity when showWin is true, otherwise LoseActivity. GameActivity
 * is not finished here.
 */
public final class LaunchActivityRunnable implements Runnable {
    public final boolean showWin;
    public final GameActivity activity;

    @Override
    public final void run() {
        var game = this.activity;
        boolean win = showWin;

        game.startActivity(win ? new Intent(game, WinActivity.class) : new Intent(game, LoseActivity.class));
    }

    public LaunchActivityRunnable(GameActivity activity, boolean showWin) {
        super();
        this.activity = activity;
        this.showWin = showWin;
    }
}
