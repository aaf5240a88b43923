/*
 * Click handler for GameActivity: kind 0 sets gameStarted and swaps the ready view for the tip
 * view; any other kind finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.yurii.sharkpoker.acecp.fortunegate.R;
import com.yurii.sharkpoker.fortunegate.ui.GameActivity;

public final class ReadyTipClickListener implements View.OnClickListener{
    public final GameActivity activity;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                GameActivity game = this.activity;
                game.gameStarted = true;
                // GONE also frees the ready view's layout space, unlike INVISIBLE.
                game.findViewById(R.id.ready).setVisibility(View.GONE);
                game.findViewById(R.id.tip).setVisibility(View.VISIBLE);
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }

    public ReadyTipClickListener(GameActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

}
